package com.dravalor.antivirusclean.scanandroid;

/**
 * Интерфейс-обработчик событий, связанных с приложениями
 */
public interface IOnAppEvent {

    /**
     * Пользователь удалил приложение
     * @param problem AppProblem от приложения, которое было удалено
     */
    void onAppUninstalled(final AppProblem problem);
}
