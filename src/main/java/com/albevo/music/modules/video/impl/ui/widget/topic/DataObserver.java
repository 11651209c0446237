/*
 * Kotlin observable delegate for TopicToolbar's header data: each assignment loads the cover into
 * the toolbar's icon through Coil and puts the name in the title.
 */
package com.albevo.music.modules.video.impl.ui.widget.topic;


import android.widget.ImageView;
import android.widget.TextView;

import app.content.model.TopicHeaderData;

import coil.request.ImageRequest;

import coil.transform.RoundedCornersTransformation;

import app.util.dimen.ScreenMetrics;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

import coil.Coil;
import coil.ImageLoader;

public final class DataObserver extends ObservableProperty<TopicHeaderData> {
    public final TopicToolbar owner;

    @Override
    public final void afterChange(KProperty property, TopicHeaderData oldValue, TopicHeaderData newValue) {
        TopicHeaderData data = newValue;
        TopicToolbar toolbar = owner;
        ImageView icon = toolbar.getIconView();
        String cover = data.getCover();
        // getIconView creates the icon through its Lazy if it does not exist yet; the loader and
        // the request are both taken from that view's Context.
        ImageLoader loader = Coil.imageLoader(icon.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(icon.getContext());
        builder.data(cover);
        builder.target(icon);
        // Four equal 4dp radii round every corner of the loaded cover.
        builder.transformations(new RoundedCornersTransformation(ScreenMetrics.dpToPx(4.0F), ScreenMetrics.dpToPx(4.0F), ScreenMetrics.dpToPx(4.0F), ScreenMetrics.dpToPx(4.0F)));
        // enqueue runs the load asynchronously, so the title below is set before the image
        // appears.
        loader.enqueue(builder.build());
        ((TextView) owner.titleView.getValue()).setText(data.getName());
    }

    /**
     * The initial value is stored without a call to afterChange, so nothing is loaded or set until
     * the first assignment.
     */
    public DataObserver(TopicHeaderData initialValue, TopicToolbar owner) {
        super(initialValue);
        this.owner = owner;
    }
}
