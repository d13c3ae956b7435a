package com.dravalor.antivirusclean.scanandroid;

/**
 * Интерфейс элемента, который может добавляться в адаптер результатов
 */
public interface IResultsAdapterItem {
    /**
     * Header rows plus one row kind for each IProblem.ProblemType.
     */
    enum ResultsAdapterItemType {
        Header,
        AppMenace,
        SystemMenace
    }
    ResultsAdapterItemType getType();
}
