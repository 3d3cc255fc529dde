/*
 * Shows an information screen with three tabs, info, about and instructions, that share one
 * TextView. Tapping a tab swaps that view's text for a string resource and shows only that tab's
 * underline. The other icons each hand the user to another app through an implicit intent, to view
 * a web page, rate the app in the store, share a link or write a feedback mail. Clicks go first to
 * BaseClass.onClick and then to the switch here, and the back button returns to Mainmenu through
 * intentCallBack.
 */
package com.dorrevio.LearnAlphabets;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;

public class InfoScreen extends BaseClass {
    TextView infotext,abouttext,instructiontext,textview;
    /**
     * The underline bars of the three tabs; after a tab tap, only that tab's bar is visible.
     */
    RelativeLayout infoline,aboutline,instruline;
    RelativeLayout inforLayout,aboutLayout,instructionLayout;
    ImageView littletreelogo,shareicon,rateicon,moreicon,contacticon;
    ImageView facebooktap,gmailtap,twittertap;
    LinearLayout backbtn;
    /**
     * Name of the calling screen from the "ActivityName" extra; it stays an empty string when the
     * intent has no extras.
     */
    String currentActivity="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_screen);
        // createAd is inherited from BaseClass and runs once the layout is set, before the views
        // are looked up.
        createAd();
        infotext=(TextView)findViewById(R.id.textinfo);
        infotext.setOnClickListener(this);
        abouttext=(TextView)findViewById(R.id.textabout);
        abouttext.setOnClickListener(this);
        instructiontext=(TextView)findViewById(R.id.textinst);
        instructiontext.setOnClickListener(this);
        littletreelogo=(ImageView)findViewById(R.id.littletreelogo);
        littletreelogo.setOnClickListener(this);
        infoline=(RelativeLayout) findViewById(R.id.infoline);
        aboutline=(RelativeLayout) findViewById(R.id.aboutline);
        instruline=(RelativeLayout) findViewById(R.id.instructionline);
        inforLayout=(RelativeLayout) findViewById(R.id.inforLayout);
        backbtn=(LinearLayout)findViewById(R.id.backbtn);
        backbtn.setOnClickListener(this);
        rateicon=(ImageView)findViewById(R.id.rateicon);
        rateicon.setOnClickListener(this);
        moreicon=(ImageView)findViewById(R.id.moreicon);
        moreicon.setOnClickListener(this);
        shareicon=(ImageView)findViewById(R.id.shareicon);
        shareicon.setOnClickListener(this);
        contacticon=(ImageView)findViewById(R.id.contacticon);
        contacticon.setOnClickListener(this);
        facebooktap=(ImageView)findViewById(R.id.facebooktap);
        facebooktap.setOnClickListener(this);
        gmailtap=(ImageView)findViewById(R.id.googletap);
        gmailtap.setOnClickListener(this);
        twittertap=(ImageView)findViewById(R.id.twittertap);
        twittertap.setOnClickListener(this);
        // One crayon font is loaded from assets and shared by the tab labels and the text area.
        Typeface textfont=Typeface.createFromAsset(getAssets(),"fonts/dkcrayoncrumble.ttf");
        instructiontext.setTypeface(textfont);
        abouttext.setTypeface(textfont);
        infotext.setTypeface(textfont);
        textview=(TextView)findViewById(R.id.textview);
        textview.setTypeface(textfont);
        Bundle bundle=getIntent().getExtras();
        // getExtras is null when the screen is started without extras, hence the check.
        if(bundle!=null){
        currentActivity=bundle.getString("ActivityName");
        }
    }

    @Override
    public void onClick(View view) {
        // The base class sees each click first, so ids that it handles also work on this screen.
        super.onClick(view);
        switch (view.getId()){
            // Each tab case sets the text first, then makes its own underline visible and the
            // other two invisible.
            case R.id.textinfo:
                textview.setText(R.string.infodetails);
                infoline.setVisibility(View.VISIBLE);
                aboutline.setVisibility(View.INVISIBLE);
                instruline.setVisibility(View.INVISIBLE);
                break;
            case R.id.littletreelogo:
                littletreeclick();
                break;

            case R.id.textabout:
                textview.setText(R.string.aboutdetails);
                aboutline.setVisibility(View.VISIBLE);
                instruline.setVisibility(View.INVISIBLE);
                infoline.setVisibility(View.INVISIBLE);
                break;
            case R.id.textinst:
                textview.setText(R.string.instructiondetails);
                instruline.setVisibility(View.VISIBLE);
                aboutline.setVisibility(View.INVISIBLE);
                infoline.setVisibility(View.INVISIBLE);
                break;
            // intentCallBack is defined in BaseClass and moves from this screen to Mainmenu.
            case R.id.backbtn:
                intentCallBack(InfoScreen.this,Mainmenu.class);
                break;
            case R.id.facebooktap:
                fbclick();
                break;
            case R.id.googletap:
                googleclick();
                break;
            case R.id.twittertap:
                twitterclick();
                break;
            case R.id.moreicon:
                moreappclick();
                break;
            case R.id.shareicon:
                shareclick();
                break;
            case R.id.rateicon:
                rateclick();
                break;
            case R.id.contacticon:
                feedbackclick();
                break;


        }
    }

    /**
     * Both maker links use ACTION_VIEW, so the platform opens the default browser or another app
     * that can view the address.
     */
    public void moreappclick(){
        String url="http://maker.example/";
        Uri uri=Uri.parse(url);
        Intent intent=new Intent(Intent.ACTION_VIEW,uri);
        startActivity(intent);
    }
    public void littletreeclick(){
        String url="http://maker.example";
        Uri uri=Uri.parse(url);
        Intent intent=new Intent(Intent.ACTION_VIEW,uri);
        startActivity(intent);
    }

    @Override
    public  void rateclick(){
        // The market scheme combined with this package's name opens the store listing for whatever
        // package the app was built as, while shareclick sends a fixed store link instead.
        Intent intent=new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + getPackageName()));
        startActivity(intent);
    }

    public void feedbackclick(){
        // The message/rfc822 type limits the chooser to apps that handle mail, and the address,
        // subject and body are prefilled.
        Intent emailintent = new Intent(android.content.Intent.ACTION_SEND);
        emailintent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"info@maker.example"});
        emailintent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Comments & Suggestions -Learn Alphabets");
        emailintent.putExtra(android.content.Intent.EXTRA_TEXT, "Here is my feedback on this App");
        emailintent.setType("message/rfc822");
        this.startActivity(Intent.createChooser(emailintent, "Choose an Email client :"));
    }

    public void shareclick(){
        // Shares the store link as plain text; the chooser is shown each time so the user picks
        // the target app.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Learn Alphabets");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dorrevio.LearnAlphabets");
        startActivity(Intent.createChooser(intent, "share"));
    }

    public void fbclick(){
        // Each social icon opens its page with ACTION_VIEW, so the platform picks the app or
        // browser that handles the link.
        Intent intent= new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.facebook.com/examplepage"));
        startActivity(intent);
    }
    public void twitterclick(){
        Intent intent= new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://twitter.com/examplehandle"));
        startActivity(intent);
    }
    public void googleclick(){
        Intent intent= new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://plus.google.com/u/0/+Examplepage/posts/p/pub"));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The ad library gets the back event first, then the normal back handling finishes the
        // activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }
}
