/*
 * Builds ViewPager pages that each show one letter picture with three object pictures and their
 * titles beneath it. A page reads its letter from the first list and three consecutive entries,
 * starting at position × 3, from the object and title lists. Every picture is loaded through the
 * shared image loader as a drawable URI. Next and back buttons stop any playing sound and move the
 * pager one step from its current item. The context, player, page map and four handler/runnable
 * pairs are static, so playSound and destroyItem act on whatever the latest constructed adapter
 * set, and playSound needs a constructor to have run first.
 */
package com.dorrevio.LearnAlphabets.adapter;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrevio.LearnAlphabets.R;
import com.dorrevio.LearnAlphabets.helper.SaveSoundState;
import com.dorrevio.LearnAlphabets.model.CapitalDetails;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Captaildetailspageradapter extends PagerAdapter {

    /**
     * Maps each live page position to its inflated view; instantiateItem adds entries and
     * destroyItem removes them.
     */
    public static Map<Integer,View> pageMap;
    Typeface myFont;
    /**
     * Static because the static playSound opens assets through it; each new adapter overwrites it.
     */
    public static Context context;
    /**
     * Reassigned in every instantiateItem, so these point at the title views of the most recently
     * built page, which need not be the page on screen.
     */
    public TextView alphabetobj1txt, alphabetobj2txt, alphabetobj3txt;
    /**
     * pager
     */
    ViewPager pager;
    /**
     * capitalalphabet holds list of Capitals
     */
    List<CapitalDetails> capitalalphabet, capitalalphabetobj, capitaltitle;
    /**
     * playtb toggle button
     */
    ToggleButton playtb;
    /**
     * handlers whose pending runnables are removed when a page is destroyed
     */
    public static Handler handler1, handler2, handler3, handler4;
    /**
     * runnables posted on the handlers
     */
    public static Runnable r1, r2, r3, r4;
    /**
     * mSaveSoundState on or off the sound
     */
    SaveSoundState mSaveSoundState;
    /**
     * mPlayer to play sound
     */
    public static MediaPlayer mPlayer;
    /**
     * indexobj for second page since we need objects of image
     * so taken three indexs
     */
    int indexobj;
    /**
     * options options to display images in imageview in pager
     */
    DisplayImageOptions options;
    /**
     * imageLoader universalimageLoader imageLoader to load images
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Set to true whenever the next or back button is tapped.
     */
    Boolean isSoundCalled = false;

    /**
     * Constructor
     */
    public Captaildetailspageradapter(Context context,
                                      List<CapitalDetails> capitalalphabet, List<CapitalDetails> capitalalphabetobj,
                                      List<CapitalDetails> capitaltitle, ViewPager pager) {
        // pageMap is static, so constructing another adapter discards the entries the previous one
        // stored.
        pageMap=new HashMap<Integer,View>();
        this.context = context;
        this.capitalalphabet = capitalalphabet;
        this.capitalalphabetobj = capitalalphabetobj;
        this.capitaltitle = capitaltitle;
        this.pager = pager;
        mSaveSoundState = new SaveSoundState(context);

        // Each handler binds to the looper of the thread running the constructor.
        handler1 = new Handler();
        handler2 = new Handler();
        handler3 = new Handler();
        handler4 = new Handler();


        // Shows plain white while loading, for an empty URI and on failure; bitmaps decode as
        // RGB_565 (2 bytes per pixel) and fade in over 500 ms.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.white)
                .showImageForEmptyUri(R.color.white)
                        // resource or drawable
                .showImageOnFail(R.color.white)
                        // resource or drawable
                .cacheOnDisc(true)
                .cacheInMemory(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(500, false, true, true)).bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // The disk cache limit is 100 × 1024 × 1024 = 104,857,600 bytes, and the weak memory cache
        // lets the garbage collector reclaim bitmaps that nothing else references.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context).defaultDisplayImageOptions(options)
                .memoryCache(new WeakMemoryCache()).discCacheSize(100 * 1024 * 1024).build();

        // ImageLoader is a process-wide singleton; once initialised, later init calls keep the
        // first configuration and only log a warning.
        imageLoader.init(config);

        // Created once per adapter and applied to all three title views of every page.
        myFont = Typeface.createFromAsset(context.getAssets(), "fonts/dkcrayoncrumble.ttf");

    }

    /**
     * return the size of capitalalphabet
     */
    @Override
    public int getCount() {
        // The page count comes from the letter list alone; the object and title lists must hold at
        // least three entries per page.
        return capitalalphabet.size();
    }

    /**
     * instantiate the views
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        Log.d("instantiateItem", "position: " + position);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.pageritem,
                container, false);
        // Overwrites any view already stored for this position.
        pageMap.put(position,itemView);



        final ImageView nextbtn = (ImageView) itemView.findViewById(R.id.nextbtn1);
        final ImageView backbtn = (ImageView) itemView.findViewById(R.id.prevbtn);
        /**
         * alphabet displays alphabetimage
         */
        ImageView alphabet = (ImageView) itemView.findViewById(R.id.alphabet);
        // The tags iv through iv3 tell the four image views of a page apart, so findViewWithTag on
        // a page view can locate each one.
        alphabet.setTag("iv");

        /**
         * alphabetobj1 displays image of first object
         */
        ImageView alphabetobj1 = (ImageView) itemView
                .findViewById(R.id.alphabetobj1);
        alphabetobj1.setTag("iv1");

        /**
         * alphabetobj2 displays image of second object
         */
        ImageView alphabetobj2 = (ImageView) itemView
                .findViewById(R.id.alphabetobj2);
        alphabetobj2.setTag("iv2");

        /**
         * alphabetobj3 displays image of third object
         */
        ImageView alphabetobj3 = (ImageView) itemView
                .findViewById(R.id.alphabetobj3);
        alphabetobj3.setTag("iv3");

        /**
         * alphabetobj1txt displays text for first object
         */
        alphabetobj1txt = (TextView) itemView.findViewById(R.id.alphabetobjtxt1);
        alphabetobj1txt.setTypeface(myFont);

        /**
         * alphabetobj2txt displays text for second object
         */
        alphabetobj2txt = (TextView) itemView.findViewById(R.id.alphbetobj2txt);
        alphabetobj2txt.setTypeface(myFont);

        /**
         * alphabetobj3txt displays text for third object
         */
        alphabetobj3txt = (TextView) itemView.findViewById(R.id.alphbetobj3txt);
        alphabetobj3txt.setTypeface(myFont);

        CapitalDetails alphabttemp = (CapitalDetails) getItem(position);

        final int resIDalphab = context.getResources().getIdentifier(
                alphabttemp.getAlphabetsname(), "drawable",
                context.getPackageName());

        imageLoader.displayImage("drawable://" + resIDalphab,
                alphabet, options);


        nextbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener captures this page's position, so a tap on the last page's next
                // button hides that button before the move.
                if (position == capitalalphabet.size() - 1) {

                    nextbtn.setVisibility(View.INVISIBLE);
                }
                if (mPlayer != null)
                {
                    if (mPlayer.isPlaying())
                    {
                        mPlayer.stop();
                    }
                }


                isSoundCalled = true;

                // The target comes from the pager's current item, not from position, e.g. current
                // item 4 moves to 5.
                pager.setCurrentItem(mygetItem(1));
            }
        });
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // On the first page the back button hides itself; the move then targets the
                // current item minus one.
                if (position == 0) {

                    backbtn.setVisibility(View.INVISIBLE);
                }
                if (mPlayer != null)
                {
                    if (mPlayer.isPlaying())
                    {
                        mPlayer.stop();
                    }
                }

                isSoundCalled = true;

                pager.setCurrentItem(mygetItem(-1));

            }
        });

        // Next is hidden only on the last page and back only on the first, so a single-page list
        // shows neither button.
        if (position == capitalalphabet.size() - 1) {
            nextbtn.setVisibility(View.INVISIBLE);
        } else {
            Log.i("in else", "in else of position last");
            nextbtn.setVisibility(View.VISIBLE);

        }
        if (position == 0) {
            backbtn.setVisibility(View.INVISIBLE);
        } else {
            Log.i("in else", "in else of position 0");
            backbtn.setVisibility(View.VISIBLE);
        }
        // Object and title entries come in groups of three per page. For example, page 2 reads
        // indices 6, 7 and 8 from both lists. indexobj is a shared field and is left at position ×
        // 3 + 2 after this method.
        indexobj = position * 3;
        CapitalDetails alphabetobjtemp = capitalalphabetobj.get(indexobj);
        CapitalDetails capitaltitletemp = capitaltitle.get(indexobj);
        final int resIDalpobj = context.getResources().getIdentifier(
                alphabetobjtemp.getAlphabetsnameobj(), "drawable",
                context.getPackageName());
        imageLoader.displayImage("drawable://" + resIDalpobj,
                alphabetobj1, options);

        alphabetobj1txt.setText(capitaltitletemp.getAlphabetobjtitle());

        // The pre-increment moves indexobj before both the object read and the title read, so the
        // two lists stay on the same index.
        CapitalDetails alphabetobj1temp = (CapitalDetails) getItemother(++indexobj);
        CapitalDetails capitaltitletemp1 = capitaltitle.get(indexobj);
        final int resIDalpobjtemp = context.getResources().getIdentifier(
                alphabetobj1temp.getAlphabetsnameobj(), "drawable",
                context.getPackageName());

        imageLoader.displayImage("drawable://" + resIDalpobjtemp,
                alphabetobj2, options);

        alphabetobj2txt.setText(capitaltitletemp1.getAlphabetobjtitle());


        CapitalDetails alphabetobj2temp = (CapitalDetails) getItemother(++indexobj);
        CapitalDetails capitaltitletemp2 = capitaltitle.get(indexobj);
        final int resIDalpobjtemp1 = context.getResources().getIdentifier(
                alphabetobj2temp.getAlphabetsnameobj(), "drawable",
                context.getPackageName());

        imageLoader.displayImage("drawable://" + resIDalpobjtemp1,
                alphabetobj3, options);

        alphabetobj3txt.setText(capitaltitletemp2.getAlphabetobjtitle());


        // The view is added to the container and then returned as the page key that
        // isViewFromObject compares against.
        container.addView(itemView);

        return itemView;
    }

    /**
     * Stops and releases any previous player, then plays the asset filepathName plus ".mp3", e.g.
     * "a" opens "a.mp3". The new player is prepared synchronously and played at full volume. Any
     * failure is swallowed, and the returned player may then be a new one that was never prepared
     * or started.
     */
    public static MediaPlayer playSound(String filepathName) {

        try
        {
            if (mPlayer != null)
            {
                if (mPlayer.isPlaying())
                {
                    mPlayer.stop();
                }
                // Releasing frees the old player's native resources before the static reference is
                // replaced.
                mPlayer.release(); // important
            }

            mPlayer = new MediaPlayer();
            AssetFileDescriptor descriptor = context.getAssets().openFd(
                    filepathName + ".mp3");
            mPlayer.setDataSource(descriptor.getFileDescriptor(),
                    descriptor.getStartOffset(), descriptor.getLength());
            // Closing right after setDataSource is allowed, because the player no longer needs the
            // descriptor once that call returns.
            descriptor.close();
            mPlayer.prepare();
            mPlayer.setVolume(1f, 1f);
            mPlayer.start();
        } catch (Exception e) {

        }
        return mPlayer;

    }

    /**
     * get the item from capitalalphabet
     */
    public Object getItem(int position) {
        return capitalalphabet.get(position);
    }

    /**
     * Adds an offset to the pager's current item, e.g. mygetItem(-1) on item 3 gives 2.
     */
    public int mygetItem(int i) {
        return pager.getCurrentItem() + i;
    }

    /**
     * get the item from capitalalphabetobj
     */
    public Object getItemother(int position) {
        Log.i("size", "size in adapter" + capitalalphabetobj.size());
        // Indexes the flat object list, which holds three entries per page, so the caller passes
        // position × 3 plus 0 to 2.
        return capitalalphabetobj.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

        // Every destroyed page cancels whatever runnables are currently stored in the static r1 to
        // r4 on their handlers, no matter which page posted them.
        handler1.removeCallbacks(r1);
        handler2.removeCallbacks(r2);
        handler3.removeCallbacks(r3);
        handler4.removeCallbacks(r4);
        pageMap.remove(position);


    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is matched by identity with the root view that instantiateItem returned.
        return (view == object);
    }
}
