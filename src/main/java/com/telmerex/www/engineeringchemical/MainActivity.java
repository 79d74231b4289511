/*
 * Hosts a tabbed screen of eight pages in a ViewPager, with a toolbar menu that opens a per-page
 * help dialog, a settings dialog and several web pages. The settings dialog reads stored values
 * through DatabaseHelper when it opens and writes them back through saveSciSetting and
 * saveDecimalSetting when OK is pressed. onCreate must run before any menu action, because it sets
 * up the pager that showHelpDialog reads and opens the database that the settings methods query
 * and update.
 */
package com.telmerex.www.engineeringchemical;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.appbrain.n;
import com.appbrain.p;
import com.appbrain.r;
import com.appbrain.u;
import com.appbrain.v;
import com.telmerex.www.engineeringchemicalfree.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Most handlers wrap their work in try/catch with empty catch blocks, so a failure there leaves
 * the screen as it was and shows nothing to the user.
 */
public class MainActivity extends AppCompatActivity {
    private ScreenPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    /**
     * Built when the activity object is constructed, before onCreate. The database itself is only
     * made ready by initDatabase in onCreate.
     */
    private DatabaseHelper databaseHelper = new DatabaseHelper(this);
    /**
     * Both are assigned in onCreate. onBackPressed calls into interstitialAd, so it depends on
     * onCreate having completed that step.
     */
    private u bannerAd,interstitialAd;


    /**
     * Picks the help text from the index of the page now shown in the pager, so its cases must
     * follow the page order of ScreenPagerAdapter.
     */
    private void showHelpDialog() {
        try {
            //build the dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Help Notes :");

            //set dialog layout
            LayoutInflater layoutInflater = getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.view_txt_info, null);
            final TextView helpText = view.findViewById(R.id.txt_inst_details1);

            //sets current page text
            int currentPage = viewPager.getCurrentItem();
            // Only indices 0 to 7 are handled. Any other index leaves the text that the layout
            // itself defines.
            switch (currentPage) {
                case 0:
                    helpText.setText(R.string.lb_equationsinstru);
                    break;
                case 1:
                    helpText.setText(R.string.lb_chem);
                    break;
                case 2:
                    helpText.setText(R.string.lb_symbols);
                    break;
                case 3:
                    helpText.setText(R.string.lb_instructs_calc);
                    break;
                case 4:
                    helpText.setText(R.string.txt_qcalcs);
                    break;
                case 5:
                    helpText.setText(R.string.lb_setts);
                    break;
                case 6:
                    helpText.setText(R.string.lb_weblinks);
                    break;
               case 7:
                   helpText.setText(R.string.lb_sud_game);
                    break;
            }

            //set ok button and end dialog
            builder.setView(view).setPositiveButton("ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create();
            builder.show();
        }
        catch (Exception ex) {

        }
    }

    /**
     * Opens the settings dialog with the scientific-notation checkbox preset from the database.
     * The decimal spinner is not preset, so it shows the first entry of decimal_values.
     */
    private void showSettingsDialog() {
        try {
            //initial dialog with title and layout view
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Settings:");
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.lay_settings, null);

            //declare objects
            CheckBox chkSci = view.findViewById(R.id.chk_sci);
            ArrayList<String> arrayList = new ArrayList<String>();
            Spinner spinner = view.findViewById(R.id.spindecs);
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                    R.array.decimal_values, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);

            //query settings values from database
            String qCalcs = "", settName = "";
            arrayList = new ArrayList<String>();
            // Each returned string holds one setting as name and value joined by '^', for example
            // "scinumber^1".
            arrayList = databaseHelper.queryValues(13, qCalcs, settName, 0);
            if (arrayList.size() > 0) {
                String[] flds;
                char delimiter = '^';
                for (int i = 0; i < arrayList.size(); i++) {
                    // '^' is a regex anchor, so it is escaped. For example, "scinumber^0" splits
                    // to ["scinumber", "0"], and a row without '^' gives a single field and is
                    // skipped by the length check.
                    flds = arrayList.get(i).split("\\" + delimiter);
                    if (flds.length > 1) {
                        switch (flds[0]) {
                            case "scinumber":
                                // A value that is not an integer makes parseInt throw. The outer
                                // catch then ends the method before the dialog is shown.
                                if (Integer.parseInt(flds[1]) == 0) {
                                    chkSci.setChecked(false);
                                } else {
                                    chkSci.setChecked(true);
                                }
                                break;
                        }
                    }

                }
            }

            //set dialog buttons and events
            // set check click event to calculation results
            builder.setView(view)
                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //perform sci pref
                            CheckBox chkSci = view.findViewById(R.id.chk_sci);
                            // Looks the views up again from the same inflated view, so it reads
                            // what the user changed in the dialog before pressing OK.
                            Boolean isCheck = chkSci.isChecked();
                            saveSciSetting(isCheck);

                            //perform decimal point pref
                            Spinner spinner = view.findViewById(R.id.spindecs);
                            // Lower-casing with Locale.US keeps the "select" comparison in
                            // saveDecimalSetting independent of the device language; for example,
                            // "Select" becomes "select" and is not saved.
                            String spinDecs = spinner.getSelectedItem().toString().toLowerCase(Locale.US);
                            saveDecimalSetting(spinDecs);
                            dialog.dismiss();
                        }

                    });
            builder.create();
            builder.show();
        } catch (Exception ex) {

        }
    }

    /**
     * Stores the chosen decimal format in the valuetxt column of the tbl_settings row named
     * "decformat". The placeholder value "select" leaves that row unchanged.
     */
    private void saveDecimalSetting(String spinDecs) {
        try {
            ContentValues contentValues = new ContentValues();

            //skip when no value is selected
            if (!spinDecs.equals("select")) {
                //update row
                String[] params = new String[]{"decformat"};
                contentValues.put("valuetxt", spinDecs);
                // updateRows reports failure by returning false, which triggers the toast. An
                // exception is swallowed silently instead.
                boolean isOk = databaseHelper.updateRows("tbl_settings", contentValues, "settingname = ? ", params);
                if (!isOk) {
                    Toast.makeText(this, "Error in saving decimal display info!", Toast.LENGTH_SHORT).show();
                }
            }
        }
        catch(Exception ex)
        {

        }

    }

    /**
     * Stores the checkbox state as "1" or "0" in the "scinumber" row, the same form that
     * showSettingsDialog parses with Integer.parseInt.
     */
    private void saveSciSetting(Boolean isCheck) {
        ContentValues contentValues = new ContentValues();

        //updates sci value to database
        String[] params = new String[]{"scinumber"};
        contentValues.put("valuetxt", String.valueOf((isCheck)?1:0));
        boolean isOk = databaseHelper.updateRows("tbl_settings", contentValues, "settingname = ? ", params);
        if (!isOk) {
            Toast.makeText(this, "Error in saving sci info!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed()
    {
        try
        {
            // super.onBackPressed is reached only if this call returns normally, because both
            // calls are in the same try block.
            interstitialAd.m(this).p(this);
            super.onBackPressed();
        }
        catch (Exception ex)
        {

        }

    }

    /**
     * Order matters: the content view must be set before findViewById, and the adapter must be
     * attached before the menu's help action reads the current page.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);

        //initialize pager adapter
        pagerAdapter = new ScreenPagerAdapter(getSupportFragmentManager());

        //set view page to pager adapter
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);

        //change page listener
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //initiate database
        try {
            // Runs before the other calls in this block. An IOException from it is rethrown as an
            // Error, which nothing here catches, so the activity cannot start without its
            // database.
            databaseHelper.initDatabase();
            r.d(this);
            r.c();
            v bannerListener = new v() {
                @Override
                public void a() {

                }

                @Override
                public void h() {


                }

                @Override
                public void i(boolean z) {


                }

                @Override
                public void j(v.a_2 reason) {


                }

                @Override
                public void k() {

                }
            };
            // The listener bannerListener is attached only to bannerAd. interstitialAd is built without one.
            bannerAd = u.f().n(bannerListener).j(n.c).i(this);
            interstitialAd =u.f().j(n.f).i(this);


        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
    }

    /**
     * The inflated menu is kept even if adding the extra item throws, and returning true makes the
     * menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        try {
            p adProvider = r.a();
            adProvider.b(this, menu.add(adProvider.a(this)));
        }
        catch (Exception ex) {

        }
        return true;
    }

    /**
     * An explicit intent stops MusicService. Android treats stopping a service that is not running
     * as a no-op.
     */
    @Override
    public void onDestroy() {
        try {
            stopService(new Intent(this, MusicService.class));
            super.onDestroy();
        } catch (Exception ex) {
            // This toast replaces the super.onDestroy call whenever stopService or the super call
            // throws.
            Toast.makeText(this, "service closed error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each handled item returns true, marking the event as consumed even when opening a page
     * failed inside its try block.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.action_web:
                //open web page
                try {
                    // Opens the address held in the string resource through a chooser. The same
                    // steps repeat below with a different resource for action_aus and action_pri.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setType("*/*");
                    Resources resources = getResources();
                    String webpage = resources.getString(R.string.lb_sud_site);
                    intent.setData(Uri.parse(webpage));
                    startActivity(new Intent(Intent.createChooser(intent, "Open webpage with:")));
                } catch (Exception ex) {

                }
                return true;
            case R.id.action_aus:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setType("*/*");
                    Resources resources = getResources();
                    String webpage = resources.getString(R.string.lb_nzlausl);
                    intent.setData(Uri.parse(webpage));
                    startActivity(new Intent(Intent.createChooser(intent, "Open webpage with:")));
                } catch (Exception ex) {

                }
                return true;
            case R.id.action_pri:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setType("*/*");
                    Resources resources = getResources();
                    String webpage = resources.getString(R.string.lb_link_pri);
                    intent.setData(Uri.parse(webpage));
                    startActivity(new Intent(Intent.createChooser(intent, "Open webpage with:")));
                } catch (Exception ex) {

                }
                return true;
            case R.id.action_setting:
                showSettingsDialog();
                return true;
            case R.id.action_help:
                showHelpDialog();
                return true;
            default:
                // Unknown item ids go to the default handling, which returns false unless a parent
                // class handles the id.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } catch (Exception ex) {

        }
    }
}
