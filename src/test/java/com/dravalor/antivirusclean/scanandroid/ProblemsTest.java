/*
 * Unit tests of the problem model. They cover the factory's mapping from names to classes and its
 * rejection of unknown names. They follow an app problem through a JSON file and back through the
 * factory by its type. They check that system problems follow their settings, and that the results
 * adapter item tells app problems from system problems.
 */
package com.dravalor.antivirusclean.scanandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ProblemsTest {
    /**
     * JUnit makes a new instance for each test, and Robolectric gives each test a fresh
     * application, so settings and installed packages start unset.
     */
    private final ProblemFactory factory = new ProblemFactory();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void factoryMakesEachKnownNameAndRejectsOthers() {
        assertEquals(DebugUSBEnabledProblem.class, factory.createInstance("usb").getClass());
        assertEquals(AppProblem.class, factory.createInstance("app").getClass());
        assertEquals(UnknownAppEnabledProblem.class, factory.createInstance("unknownApp").getClass());
        // Any name other than usb, app or unknownApp must throw IllegalArgumentException; reaching
        // the empty catch is the pass.
        try {
            factory.createInstance("virus");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void appProblemComesBackWholeFromJSONAndLastsWhileInstalled() throws Exception {
        IProblem problem = factory.createInstance("app");
        problem.loadFromJSON(new JSONObject("{\"package\":\"org.example.bad\",\"dangerous\":true}"));
        // writeToJSON takes a path, and the file is read back as UTF-8 text.
        File file = File.createTempFile("problem", ".json");
        problem.writeToJSON(file.getPath());

        JSONObject stored = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        // The stored type, "app", picks the class to load into, as restoring a saved problem
        // would.
        IProblem back = factory.createInstance(stored.getString("type"));
        back.loadFromJSON(stored);
        // Comparing the built JSON text checks that the package and dangerous values both survived
        // the file.
        assertEquals(problem.buildJSONObject().toString(), back.buildJSONObject().toString());
        assertTrue(back.isDangerous());
        assertEquals(IProblem.ProblemType.AppProblem, back.getType());
        // org.example.bad is not installed yet, so the problem does not exist; after
        // installPackage it does.
        assertFalse(back.problemExists(context));

        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.bad";
        shadowOf(context.getPackageManager()).installPackage(info);
        assertTrue(back.problemExists(context));
    }

    @Test
    public void systemProblemsFollowTheirSettingsAndComeBackByType() throws Exception {
        ContentResolver resolver = context.getContentResolver();
        for (String name : new String[] {"usb", "unknownApp"}) {
            IProblem problem = factory.createInstance(name);
            assertEquals(IProblem.ProblemType.SystemProblem, problem.getType());
            assertFalse(problem.isDangerous());
            // Both settings start unset and read as 0, so neither system problem exists yet.
            assertFalse(problem.problemExists(context));
            // Each system problem writes its own factory name as type, so the factory rebuilds the
            // same class from it.
            assertEquals(problem.getClass(),
                    factory.createInstance(problem.buildJSONObject().getString("type")).getClass());
        }
        Settings.Global.putInt(resolver, Settings.Global.ADB_ENABLED, 1);
        assertTrue(factory.createInstance("usb").problemExists(context));
        // Enabling ADB leaves the unknown-sources problem off, since each class reads only its own
        // setting.
        assertFalse(factory.createInstance("unknownApp").problemExists(context));
        Settings.Secure.putInt(resolver, Settings.Secure.INSTALL_NON_MARKET_APPS, 1);
        assertTrue(factory.createInstance("unknownApp").problemExists(context));
    }

    @Test
    public void adapterItemTellsAppFromSystemProblems() {
        ResultsAdapterProblemItem app = new ResultsAdapterProblemItem(factory.createInstance("app"));
        ResultsAdapterProblemItem usb = new ResultsAdapterProblemItem(factory.createInstance("usb"));
        // The item's type follows the wrapped problem's kind: AppMenace for an app problem,
        // SystemMenace for a system one.
        assertEquals(IResultsAdapterItem.ResultsAdapterItemType.AppMenace, app.getType());
        assertEquals(IResultsAdapterItem.ResultsAdapterItemType.SystemMenace, usb.getType());
        assertSame(app.getProblem(), app.getAppProblem());
        assertSame(usb.getProblem(), usb.getSystemProblem());
        // The typed getters cast the wrapped problem, so asking for the wrong kind throws
        // ClassCastException.
        try {
            app.getSystemProblem();
            fail();
        } catch (ClassCastException expected) {
        }
        try {
            usb.getAppProblem();
            fail();
        } catch (ClassCastException expected) {
        }
    }
}
