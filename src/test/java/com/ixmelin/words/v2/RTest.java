/*
 * Robolectric tests that check the generated R class against the packaged resources: each R id
 * maps back to its own field name, raw audio clips open and resolve by name, and sample colours,
 * drawables and an integer load. The tests share the application's Resources.
 */
package com.ixmelin.words.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opens the resources that R indexes, as packaged by aapt, through the app's Resources. */
@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyFieldNamesItsOwnResource() throws Exception {
        String packageName = R.class.getPackage().getName();
        int fields = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // Expected form is "package:type/field", e.g.
                // "com.ixmelin.words.v2:raw/assets_audio_uk_apple".
                String name = packageName + ":" + type.getSimpleName() + "/" + field.getName();
                // getInt(null) reads the static id value of each field.
                assertEquals(name, resources.getResourceName(field.getInt(null)));
                fields++;
            }
        }
        // Pins the total count, so adding or removing any resource fails here until this number is
        // updated.
        assertEquals(1618, fields);
    }

    @Test
    public void clipsOpenAndResolveByName() throws Exception {
        for (int clip : new int[] {R.raw.assets_audio_uk_apple, R.raw.assets_audio_us_deaf}) {
            try (InputStream in = resources.openRawResource(clip)) {
                assertNotNull(in);
            }
        }
        String packageName = context.getPackageName();
        assertEquals(R.raw.assets_audio_uk_apple,
                resources.getIdentifier("assets_audio_uk_apple", "raw", packageName));
        assertEquals(R.raw.assets_audio_us_apple,
                resources.getIdentifier("assets_audio_us_apple", "raw", packageName));
        // getIdentifier returns 0 when no resource has that name, so this asserts the clip is
        // absent.
        assertEquals(0, resources.getIdentifier("assets_audio_uk_dog", "raw", packageName));
    }

    @Test
    public void coloursImagesAndPortOpen() {
        for (int colour : new int[] {R.color.colorPrimary, R.color.activityBackground,
                R.color.iconBackground, R.color.splashscreen_background}) {
            // No assertion: the test fails only if a lookup throws.
            resources.getColor(colour, null);
        }
        assertNotNull(resources.getDrawable(R.drawable.splashscreen_logo, null));
        assertNotNull(resources.getDrawable(R.mipmap.ic_launcher, null));
        assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
    }
}
