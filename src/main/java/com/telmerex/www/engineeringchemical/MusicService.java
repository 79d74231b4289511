package com.telmerex.www.engineeringchemical;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/*
	Plays the game page's stations and files; MainActivity stops it when the app closes.
  */
public class MusicService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
