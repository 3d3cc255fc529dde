/*
 * Shows a sliding menu dialog with info, rate, share and more-apps entries. Those actions are
 * static helpers that launch other activities through the given context. Tapping the close icon or
 * the root layout clears the dim and dismisses the dialog. 600 ms after showing, the background is
 * dimmed to translucent black. handler is a static field replaced on each call, so it is shared by
 * every instance.
 */
package com.dorrevio.LearnAlphabets.model;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrevio.LearnAlphabets.BaseClass;
import com.dorrevio.LearnAlphabets.InfoScreen;
import com.dorrevio.LearnAlphabets.R;

public class Popupshown extends BaseClass {
    static String link="https://play.google.com/store/apps/details?id=com.example.samplestudio.learnalphabets";
    static  String body="English Learn Alphabets is free to download Android App. Check this out! "+link;
    static Handler handler;
    static Dialog otherdialogback;

    public void showSlideLayout(final Context context, final String activityname)
    {
        // The slide animation comes from the dialog style, and setCancelable(true) lets the back
        // key dismiss the dialog.
        final Dialog otherdialog = new Dialog(context,R.style.DialogSlideAnimforslide);
        otherdialog.setCancelable(true);
        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        otherdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otherdialog.setContentView(R.layout.slidebar);
        final RelativeLayout slidebarlayout=(RelativeLayout)otherdialog.findViewById(R.id.mainlayoutslide);
        LinearLayout infolayout=(LinearLayout)otherdialog.findViewById(R.id.infolayout);
        infolayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent infoscreen=new Intent(context,InfoScreen.class);
                // Passes the caller's screen name so that InfoScreen receives it under the key
                // ActivityName.
                infoscreen.putExtra("ActivityName",activityname);
                context.startActivity(infoscreen);
            }
        });

        LinearLayout ratelayout=(LinearLayout)otherdialog.findViewById(R.id.rateLlayout);
        ratelayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                rateclick(context);
            }
        });

        LinearLayout sharelayout=(LinearLayout)otherdialog.findViewById(R.id.sharelayout);
        sharelayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                shareclick(context);
            }
        });


        LinearLayout morelayout=(LinearLayout)otherdialog.findViewById(R.id.morelayout);
        morelayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                moreappclick(context);
            }
        });


        ImageView ratebarclose=(ImageView)otherdialog.findViewById(R.id.ratebarclose);
        ratebarclose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // #00FFFFFF has alpha 0, so this removes any dim set by the delayed runnable
                // before the dialog closes.
                slidebarlayout.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                otherdialog.dismiss();
            }
        });

        otherdialog.show();

        // Handler() binds to the calling thread's looper, so the runnable runs on that thread 600
        // ms after show was called.
        handler=new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // #99000000 is black with alpha 0x99, about 60 percent opaque.
                slidebarlayout.setBackgroundColor(Color.parseColor("#99000000"));
            }
        }, 600);


        // Taps that land on the root layout, not on one of its clickable children, close the menu
        // the same way as the close icon.
        slidebarlayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                slidebarlayout.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                otherdialog.dismiss();
            }
        });
    }

  /**
   * Opens an https store page through ACTION_VIEW on the given context, with no exception handling
   * around startActivity.
   */
  public static  void moreappclick(Context context){

       Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");
      context.  startActivity(new Intent(Intent.ACTION_VIEW, uri));

    }

    /**
     * If no installed app handles the market scheme, the tap does nothing.
     */
    public static  void rateclick(Context context)
    {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Builds the market URI from the running app's package name, so the link follows whatever
        // package id this build has.
        i.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        try {
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
        }
    }

    public static  void shareclick(Context context){
        // createChooser makes the user pick a target app each time instead of using a remembered
        // default.
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Learn Alphabets");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.samplestudio.LearnAlphabets");
        context.startActivity(Intent.createChooser(share, "share"));
    }



}
