package com.dravalor.antivirusclean.scanandroid;

import android.content.Context;

/**
 * A problem is JSON-serializable, so ProblemFactory can recreate it by type name.
 */
public interface IProblem extends IJSONSerializer {
    enum ProblemType {
        AppProblem,
        SystemProblem
    }

    //Тип проблемы
    ProblemType getType();

    //получение опасности
    boolean isDangerous();

    //Тут мы проверяем существует ли эта проблема на устройстве
    boolean problemExists(Context context);
}
