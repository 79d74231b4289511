package com.telmerex.www.engineeringchemical;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import org.robolectric.Robolectric;

/**
 * The application of every test run (robolectric.properties): a page that binds MusicService gets
 * the service's own binder, as on a device.
 */
public class TestApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MusicService service = Robolectric.setupService(MusicService.class);
        shadowOf(this).setComponentNameAndServiceForBindService(
                new ComponentName(this, MusicService.class), service.onBind(null));
    }
}
