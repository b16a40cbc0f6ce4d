/*
 * One page of a full-screen image viewer: newInstance stores an image URL, and onCreateView
 * inflates the layout and has ImageLoader load that URL into a zoomable PhotoView.
 */
package com.symerex.bayin.main.view.photo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.symerex.bayin.R;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.lib.photoview.PhotoView;

/**
 * 大图浏览的一页：一张可缩放的图片
 */
public class ImageFragment extends Fragment {

    private static final String IMAGE_URL = "url";

    public static ImageFragment newInstance(String url) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        // The URL sits in the arguments Bundle, which the system restores when it re-creates the
        // fragment, unlike a plain field.
        args.putString(IMAGE_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        PhotoView image = view.findViewById(R.id.image);
        // Only newInstance sets the arguments, so create this fragment through it.
        ImageLoader.load(getArguments().getString(IMAGE_URL), image, R.mipmap.img_def);
        return view;
    }
}
