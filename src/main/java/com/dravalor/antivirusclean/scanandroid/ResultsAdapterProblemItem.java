/*
 * Puts an IProblem into the results adapter. It reports AppMenace for app problems and
 * SystemMenace for every other problem type, and it gives typed getters for the wrapped problem.
 */
package com.dravalor.antivirusclean.scanandroid;

class ResultsAdapterProblemItem implements IResultsAdapterItem {
    IProblem _problem = null;

    public ResultsAdapterProblemItem(IProblem problem) {
        _problem = problem;
    }

    public IProblem getProblem() {
        return _problem;
    }

    public AppProblem getAppProblem() throws ClassCastException {
        // The runtime class is checked before the cast, so a mismatch throws a plain
        // ClassCastException. Subclasses pass the check.
        if (!AppProblem.class.isAssignableFrom(_problem.getClass()))
            throw new ClassCastException();
        return (AppProblem)_problem;
    }

    public SystemProblem getSystemProblem() throws ClassCastException {
        if (!SystemProblem.class.isAssignableFrom(_problem.getClass()))
            throw new ClassCastException();
        return (SystemProblem)_problem;
    }




    @Override
    public ResultsAdapterItemType getType() {
        return _problem.getType() == IProblem.ProblemType.AppProblem ? ResultsAdapterItemType.AppMenace : ResultsAdapterItemType.SystemMenace;
    }
}
