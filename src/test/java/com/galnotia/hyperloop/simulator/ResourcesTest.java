/*
 * Robolectric tests that check the app's generated resources against its runtime view: manifest
 * application attributes and Play services metadata, name lookup of every string resource, and
 * parsing of the LoadingImageView styleable attributes.
 */
package com.galnotia.hyperloop.simulator;

import static org.junit.Assert.*;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appStarts() throws Exception {
        // Flag 128 is PackageManager.GET_META_DATA; without it metaData would not be populated and
        // the metadata read below would fail.
        var i = app.getPackageManager().getApplicationInfo(app.getPackageName(), 128);
        assertArrayEquals(new int[] {R.string.app_name, R.drawable.app_icon, R.drawable.app_banner, R.style.UnityThemeSelector,
            app.getResources().getInteger(R.integer.google_play_services_version)},
            new int[] {i.labelRes, i.icon, i.banner, i.theme, i.metaData.getInt("com.google.android.gms.version")});
    }

    @Test
    public void settingsFoundByName() throws Exception {
        for (var f : R.string.class.getFields()) {
            // Each generated string field's id must equal the id found by its name, so any
            // resource read by name resolves.
            assertEquals(f.getInt(null), app.getResources().getIdentifier(f.getName(), "string", app.getPackageName()));
        }
    }

    @Test
    public void loadingImageViewAttributes() {
        for (int n = 0; n < 3; n++) {
            var a = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageAspectRatioAdjust, "none adjust_width adjust_height".split(" ")[n])
                .addAttribute(R.attr.imageAspectRatio, "1.5").addAttribute(R.attr.circleCrop, "true").build(), R.styleable.LoadingImageView);
            // Expects the enum values none, adjust_width and adjust_height to map to 0, 1 and 2,
            // matching n.
            assertEquals(n, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
            assertEquals(1.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0), 0);
            assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
        }
    }
}
