package com.dravalor.antivirusclean.scanandroid;

//интерфейс для оповещения об окончании действия
public interface IOnActionFinished {
    /**
     * Takes no arguments and returns nothing; it only marks that an action has ended.
     */
    void onFinished();
}
