/*
 * Gives typed access to the views of the view_holder_discover_station layout: content containers,
 * images, an animation view, a seek bar, titles and a play view. inflate inflates the layout
 * detached, optionally adds it to the parent, and hands the root to bind. bind checks each id in a
 * fixed order and throws on the first absent one. The root LinearLayout is reachable only through
 * getRoot.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import com.airbnb.lottie.LottieAnimationView;

import io.belvinor.android.podcast.app.player.view.PlayOrBuyView;
import io.belvinor.android.podcast.app.viewholder.station.view.widget.SeekBarTouchConstraintLayout;
import io.belvinor.android.podcast.app.viewholder.station.view.widget.StationSeekBar;

public final class ViewHolderDiscoverStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout epiContent;

  /**
   * Held under the custom SeekBarTouchConstraintLayout type, so the view behind clStation must be
   * that class.
   */
  @NonNull
  public final SeekBarTouchConstraintLayout station;

  @NonNull
  public final ConstraintLayout stationContent;

  @NonNull
  public final ImageView episodeImage;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LottieAnimationView signal;

  @NonNull
  public final StationSeekBar seekBar;

  @NonNull
  public final TextView epiTitle;

  @NonNull
  public final TextView podTitle;

  @NonNull
  public final PlayOrBuyView playButton;

  /**
   * Unlike most of these holders, there is no content field aliasing the root.
   */
  private ViewHolderDiscoverStationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout epiContent, @NonNull SeekBarTouchConstraintLayout station,
      @NonNull ConstraintLayout stationContent, @NonNull ImageView episodeImage,
      @NonNull ImageView logo, @NonNull LottieAnimationView signal,
      @NonNull StationSeekBar seekBar, @NonNull TextView epiTitle, @NonNull TextView podTitle,
      @NonNull PlayOrBuyView playButton) {
    this.rootView = rootView;
    this.epiContent = epiContent;
    this.station = station;
    this.stationContent = stationContent;
    this.episodeImage = episodeImage;
    this.logo = logo;
    this.signal = signal;
    this.seekBar = seekBar;
    this.epiTitle = epiTitle;
    this.podTitle = podTitle;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDiscoverStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the layout root. A non-null parent only
    // supplies layout params. There is no overload without a parent.
    View root = inflater.inflate(R.layout.view_holder_discover_station, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderDiscoverStationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.clEpiContent;
      ConstraintLayout epiContent = rootView.findViewById(id);
      if (epiContent == null) {
        break missingId;
      }

      id = R.id.clStation;
      // The assignment checks the found view against the declared type. A view with this id of
      // another class throws ClassCastException instead of reaching the missing-id path.
      SeekBarTouchConstraintLayout station = rootView.findViewById(id);
      if (station == null) {
        break missingId;
      }

      id = R.id.clStationContent;
      ConstraintLayout stationContent = rootView.findViewById(id);
      if (stationContent == null) {
        break missingId;
      }

      id = R.id.ivEpi;
      ImageView episodeImage = rootView.findViewById(id);
      if (episodeImage == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ltSignal;
      LottieAnimationView signal = rootView.findViewById(id);
      if (signal == null) {
        break missingId;
      }

      id = R.id.stationSeekBar;
      StationSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvEpiTitle;
      TextView epiTitle = rootView.findViewById(id);
      if (epiTitle == null) {
        break missingId;
      }

      id = R.id.tvPodTitle;
      TextView podTitle = rootView.findViewById(id);
      if (podTitle == null) {
        break missingId;
      }

      id = R.id.vPlay;
      PlayOrBuyView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all ten lookups succeed. A root of
      // another type throws ClassCastException only when every id is present.
      return new ViewHolderDiscoverStationBinding((LinearLayout) rootView, epiContent, station,
          stationContent, episodeImage, logo, signal, seekBar, epiTitle, podTitle, playButton);
    }
    // For example, if both ltSignal and vPlay are absent, the message names only ltSignal, because
    // it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
