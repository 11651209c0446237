/*
 * Copies a TopicHeaderData value into the child views of a TopicHeaderView each time the observed
 * value is replaced. Kotlin's ObservableProperty stores the value and calls afterChange after
 * every set. afterChange then queues Coil image loads for the cover and avatar views and writes
 * the title, subtitle, description, date range and rule text. It reads children through the
 * header's own Lazy fields, so it touches the same instances the header laid out.
 */
package com.albevo.music.modules.video.impl.ui.widget.topic;


import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.content.model.TopicHeaderData;

import com.albevo.music.modules.video.impl.R$string;

import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

import app.ui.view.ViewExtKt;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

import coil.Coil;
import coil.ImageLoader;

import app.blur.BlurFillTransformation;

import video.overlay.TimeAndCountFormatter;

/**
 * Holds the current header data; reads and writes go through ObservableProperty's getValue and
 * setValue, and only writes reach afterChange.
 */
public final class HeaderDataProperty extends ObservableProperty<TopicHeaderData> {
    /**
     * Header whose Lazy children receive the data; all view access in afterChange goes through it.
     */
    public final TopicHeaderView headerView;
    /**
     * Used only to resolve and format the subtitle's string resource.
     */
    public final Context context;

    public HeaderDataProperty(TopicHeaderData initialValue, TopicHeaderView view, Context context) {
        // super stores the initial value without calling afterChange, so the views keep their
        // constructor defaults until the first set.
        super(initialValue);
        this.headerView = view;
        this.context = context;
    }

    /**
     * Called after every assignment, with no check of old against new data. Setting equal data
     * therefore still requeues both image loads and rewrites every text. The subtitle is the
     * music_video_topic_profile string formatted with the user count, then the content count. The
     * date line scales start and end by 1000L in long arithmetic, so 1,700,000,000 becomes
     * 1,700,000,000,000 with no int overflow. Each scaled value goes through
     * TimeAndCountFormatter.formatDate, and the two results are joined by " - ".
     */
    @Override
    public final void afterChange(KProperty property, TopicHeaderData obj, TopicHeaderData obj2) {
        // Kotlin null check that fails before any view is touched if the property reference is
        // null.
        Intrinsics.checkNotNullParameter(property, "property");
        TopicHeaderData newData = obj2;
        TopicHeaderData oldValue = obj;
        // Same object as headerView; the blocks below use both names for the same Lazy fields.
        TopicHeaderView view = headerView;
        KProperty<Object>[] delegates = TopicHeaderView.dataDelegates;
        {
            // cover
            ImageView coverView = (ImageView) view.coverView.getValue();
            {
                // The cover URL is read from the new data on each change.
                String url = newData.getCover();
                // Coil's ImageLoader for the view's context; enqueued requests complete
                // asynchronously, after afterChange has returned.
                ImageLoader loader = Coil.imageLoader(coverView.getContext());
                ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(coverView.getContext());
                {
                    imageRequestBuilder.data(url);
                    // Targeting the ImageView lets Coil set the loaded drawable on it directly.
                    imageRequestBuilder.target(coverView);
                    // Only the cover gets this blur transformation; the avatar request below adds
                    // none.
                    imageRequestBuilder.transformations(new BlurFillTransformation(0F, 3));
                }
                // Returns at once; the cover request is queued before any text is written, so the
                // text updates below never wait on it.
                loader.enqueue(imageRequestBuilder.build());
            }
        }
        {
            //avatar
            ImageView avatarView = headerView.getAvatarView();
            {
                String url = newData.getCover();
                // The avatar load mirrors the cover load minus the transformation; its rounded
                // look comes from the outline TopicHeaderView set on the view.
                ImageLoader loader = Coil.imageLoader(avatarView.getContext());
                ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(avatarView.getContext());
                {
                    imageRequestBuilder.data(url);
                    imageRequestBuilder.target(avatarView);
                }
                // Both image requests are now queued, and the text writes that follow run while
                // the images are still loading.
                loader.enqueue(imageRequestBuilder.build());
            }
        }
        {
            // title
            ((TextView) headerView.titleView.getValue()).setText(newData.getName());
        }
        {
            // subtitle
            ((TextView) headerView.subtitleView.getValue()).setText(
                    context.getString(R$string.music_video_topic_profile,
                            newData.getUserNum(),
                            newData.getContentNum())
            );
        }
        {
            // description
            headerView.getDescriptionView().setText(newData.getDesc());
        }
        {
            // time
            ((TextView) headerView.timeView.getValue()).setText(
                    TimeAndCountFormatter.formatDate(newData.getStartTime() * 1000L) +
                            " - " +
                            TimeAndCountFormatter.formatDate(newData.getEndTime() * 1000L)
            );
        }
        {
            // rule
            ((TextView) headerView.arrowView.getValue()).setText(newData.getRuleTitle());
            {
                // The rule link is shown only when its text from getRuleTitle() is non-empty.
                // getRuleTitle() must not be null here.
                ViewExtKt.setVisibilityState(
                        (TextView) headerView.arrowView.getValue(),
                        newData.getRuleTitle().length() > 0,
                        false
                );
            }
        }
    }
}
