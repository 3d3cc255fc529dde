/*
 * Builds ViewPager pages that each show one letter's dotted picture, taken from the record name as
 * a drawable and set as an image view background. When keyvalue is 2, a fixed set of positions
 * hides the full-size view and shows the same picture in a smaller one.
 */
package com.dorrevio.LearnAlphabets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrevio.LearnAlphabets.R;
import com.dorrevio.LearnAlphabets.model.CapitalDetails;

import java.util.List;

public class WritePageadapter extends PagerAdapter {

    List<CapitalDetails> capitalalphabet;

    int indexobj;

    /**
     * Static, so constructing any instance sets the context that every instance inflates with.
     */
    static Context context;


    ViewPager pager;
    int keyvalue=0;

    /**
     * Leaves the list and pager unset; getCount, instantiateItem and mygetItem need the
     * four-argument constructor.
     */
    public WritePageadapter (){}
    public WritePageadapter(Context context, List<CapitalDetails> capitalalphabet,ViewPager pager,int keyvalue) {

        this.context= context;
        this.capitalalphabet=capitalalphabet;
        this.pager=pager;
        this.keyvalue=keyvalue;

    }

    @Override
    public int getCount() {
        return capitalalphabet.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object is the root view from instantiateItem, which this cast requires to be a
        // RelativeLayout.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the XML root's layout parameters are dropped and the
        // container supplies default ones when the view is added.
        View itemView = inflater.inflate(R.layout.writeitempager,
               null);

        ImageView  dottedimage = (ImageView) itemView.findViewById(R.id.dottedimage);
        ImageView  dottedimagesmall = (ImageView) itemView.findViewById(R.id.dottedimagesmall);


        CapitalDetails temp = (CapitalDetails) getItem(position);

        final int resIDalphab = context.getResources().getIdentifier(
                temp.getAlphabetsname(), "drawable", context.getPackageName());

        dottedimage.setBackgroundResource(resIDalphab);

        // Only keyvalue 2 switches views: positions 0, 2, 4, 8, 12, 13, 14, 17, 18 and 20 through
        // 25 use the small view, and every other position or key keeps the full-size one.
        if(keyvalue==2){
            //condition for small height images
            if ((position==0)||(position==2)||((position==4))||((position==8))|| (position==12)|| (position==13)|| (position==14)||(position==17)
                    ||(position==18)||(position>=20&&position<=25))
            {
                dottedimage.setVisibility(View.INVISIBLE);
                dottedimagesmall.setVisibility(View.VISIBLE);
                dottedimagesmall.setBackgroundResource(resIDalphab);
            }
        }

        container.addView(itemView);


        return itemView;
    }

    public Object getItem(int position) {
        return capitalalphabet.get(position);
    }

    public int mygetItem(int i) {
        // Adds an offset to the pager's current item, e.g. 1 on item 5 gives 6.
        return pager.getCurrentItem() + i;
    }


    /**
     * Casts the container to ViewPager and the page to RelativeLayout before removing it.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);

    }


}
