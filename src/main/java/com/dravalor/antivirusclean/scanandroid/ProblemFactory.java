/*
 * Maps a short type key to a new instance of the matching IProblem class.
 */
package com.dravalor.antivirusclean.scanandroid;

public class ProblemFactory implements IFactory<IProblem> {
    @Override
    public IProblem createInstance(String name) throws IllegalArgumentException {
        IProblem result;
        switch (name) {
            case "usb":
                result = new DebugUSBEnabledProblem();
                break;
            case "app":
                result = new AppProblem();
                break;
            case "unknownApp":
                result = new UnknownAppEnabledProblem();
                break;
            // Any other key throws IllegalArgumentException, including case variants such as
            // "USB". A null name throws NullPointerException from the string switch.
            default:
                throw new IllegalArgumentException("Unknown node type creating IProblem");
        }
        return result;
    }
}
