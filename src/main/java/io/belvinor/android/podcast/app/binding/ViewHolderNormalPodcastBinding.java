/*
 * Binds the view_holder_normal_podcast layout, a RelativeLayout root with a podcast image, two
 * SliceTextViews, three plain texts and two containers. It also holds a nested anchors section
 * kept as its own binding. inflate creates the tree and calls bind, which searches the children in
 * a fixed order and throws a NullPointerException naming the first absent one. The nested section
 * is wrapped during that same pass, before the children listed after it are checked.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

import io.belvinor.android.widget.slicetext.SliceTextView;

public final class ViewHolderNormalPodcastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPodcast;

  /**
   * This holds an AnchorsBinding wrapping the included anchors view, not the view itself, so its
   * children are reached through this binding.
   */
  @NonNull
  public final AnchorsBinding layAnchors;

  @NonNull
  public final LinearLayout layDescription;

  @NonNull
  public final FrameLayout layRightArea;

  /**
   * stvDescription and stvTitle share the SliceTextView type and are told apart only by their ids.
   */
  @NonNull
  public final SliceTextView stvDescription;

  @NonNull
  public final SliceTextView stvTitle;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvPilot;

  @NonNull
  public final TextView tvSubscribe;

  private ViewHolderNormalPodcastBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPodcast, @NonNull AnchorsBinding layAnchors,
      @NonNull LinearLayout layDescription, @NonNull FrameLayout layRightArea,
      @NonNull SliceTextView stvDescription, @NonNull SliceTextView stvTitle,
      @NonNull TextView tvBuy, @NonNull TextView tvPilot, @NonNull TextView tvSubscribe) {
    this.rootView = rootView;
    this.ivPodcast = ivPodcast;
    this.layAnchors = layAnchors;
    this.layDescription = layDescription;
    this.layRightArea = layRightArea;
    this.stvDescription = stvDescription;
    this.stvTitle = stvTitle;
    this.tvBuy = tvBuy;
    this.tvPilot = tvPilot;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderNormalPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent supplies only layout parameters. addView attaches the view and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_normal_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderNormalPodcastBinding bind(@NonNull View rootView) {
    int id;
    // Every id is stored before its lookup, so a break leaves id at the first child missing in
    // this order.
    missingId: {
      id = R.id.ivPodcast;
      ImageView ivPodcast = rootView.findViewById(id);
      if (ivPodcast == null) {
        break missingId;
      }

      id = R.id.layAnchors;
      // This is looked up as a plain View because the match is passed on to AnchorsBinding.bind.
      // Only a null result here produces this class's own missing-id message.
      View layAnchors = rootView.findViewById(id);
      if (layAnchors == null) {
        break missingId;
      }
      // Whatever AnchorsBinding.bind requires is checked at this point, before layDescription and
      // the remaining children are searched.
      AnchorsBinding binding_layAnchors = AnchorsBinding.bind(layAnchors);

      id = R.id.layDescription;
      LinearLayout layDescription = rootView.findViewById(id);
      if (layDescription == null) {
        break missingId;
      }

      id = R.id.layRightArea;
      FrameLayout layRightArea = rootView.findViewById(id);
      if (layRightArea == null) {
        break missingId;
      }

      id = R.id.stvDescription;
      SliceTextView stvDescription = rootView.findViewById(id);
      if (stvDescription == null) {
        break missingId;
      }

      id = R.id.stvTitle;
      SliceTextView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvPilot;
      TextView tvPilot = rootView.findViewById(id);
      if (tvPilot == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = rootView.findViewById(id);
      if (tvSubscribe == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a RelativeLayout. The stored
      // layAnchors is the wrapper built above, not the raw view.
      return new ViewHolderNormalPodcastBinding((RelativeLayout) rootView, ivPodcast,
          binding_layAnchors, layDescription, layRightArea, stvDescription, stvTitle, tvBuy, tvPilot,
          tvSubscribe);
    }
    // getResourceName converts the failing int id into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
