/*
 * Binds the podcast episode title layout, a LinearLayout root holding a FilterLabelLayout of
 * labels and an embedded search-bar layout exposed as an EpisodeSearchBarBinding. inflate builds
 * the tree and calls bind. bind binds the embedded layout first and then finds the labels layout,
 * throwing for the first absent id.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.podcast.cosmos.R;

import io.belvinor.android.podcast.app.podcast.view.fragment.list.viewholder.FilterLabelLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PodEpiTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterLabelLayout llLabels;

  /**
   * Holds the binding built from the view with id layPodEpiUtils; the field name does not match
   * that id.
   */
  @NonNull
  public final EpisodeSearchBarBinding utils;

  private PodEpiTitleBinding(@NonNull LinearLayout rootView, @NonNull FilterLabelLayout llLabels,
      @NonNull EpisodeSearchBarBinding utils) {
    this.rootView = rootView;
    this.llLabels = llLabels;
    this.utils = utils;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodEpiTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_pod_epi_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodEpiTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The embedded layout is resolved and bound before llLabels is searched, so a failure inside
      // the nested bind surfaces first.
      id = R.id.layPodEpiUtils;
      View layPodEpiUtils = rootView.findViewById(id);
      if (layPodEpiUtils == null) {
        break missingId;
      }
      EpisodeSearchBarBinding binding_layPodEpiUtils = EpisodeSearchBarBinding.bind(layPodEpiUtils);

      id = R.id.llLabels;
      // The lookup is typed as FilterLabelLayout, so a different class under this id throws
      // ClassCastException on assignment.
      FilterLabelLayout llLabels = rootView.findViewById(id);
      if (llLabels == null) {
        break missingId;
      }

      // The nested binding goes into the utils field; the root must be a LinearLayout for this
      // cast.
      return new PodEpiTitleBinding((LinearLayout) rootView, llLabels, binding_layPodEpiUtils);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
