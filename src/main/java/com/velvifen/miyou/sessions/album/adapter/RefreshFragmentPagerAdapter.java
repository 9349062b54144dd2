/*
 * Serves a list of fragments to a ViewPager, but makes the pager drop and re-fetch every page on
 * notifyDataSetChanged, so fragments replaced in the list take effect.
 */
package com.velvifen.miyou.sessions.album.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class RefreshFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    
    public RefreshFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
    
    @Override
    public int getCount() {
        return fragments.size();
    }
    
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    
    //重写这两个方法
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the ViewPager each existing page is gone, so it destroys and
        // re-creates all pages.
        return POSITION_NONE;
    }
    
    /**
     * 获取当前要显示的Fragmeng的id
     */
    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags its fragments by item id. Using the fragment's hash code gives
        // a swapped-in fragment a new tag, so getItem is called for it instead of reusing the old
        // instance.
        return fragments.get(position).hashCode();
    }
    
    
}
