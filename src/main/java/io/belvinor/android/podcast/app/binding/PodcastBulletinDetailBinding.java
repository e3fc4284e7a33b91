/*
 * Binds the podcast bulletin detail screen, collecting sixteen child references: a card container
 * and its background, three picture slots inside a picture area, the podcast image, content, name,
 * publish date and read-count texts, a divider and four dot views. The one-argument inflate
 * forwards to the three-argument form with a null parent and no attach. inflate builds the tree
 * and calls bind. bind searches each id in a fixed order and throws a NullPointerException naming
 * the first one it cannot find.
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

public final class PodcastBulletinDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clCard is a ConstraintLayout nested inside the ConstraintLayout root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout clCard;

  /**
   * bind fills this field from the id vCardBg. Several other fields also drop the prefixes of
   * their ids, such as content from tvContent and dot0 from vDot0.
   */
  @NonNull
  public final View cardBackground;

  @NonNull
  public final TextView content;

  @NonNull
  public final View divide;

  @NonNull
  public final View dot0;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final ImageView ivPic0;

  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final ImageView ivPic2;

  @NonNull
  public final ImageView ivPodcast;

  @NonNull
  public final LinearLayout llPicArea;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView publishDate;

  @NonNull
  public final TextView readCount;

  /**
   * The parameters are grouped by view type rather than in field order. bind passes them by
   * position, so both lists must change together.
   */
  private PodcastBulletinDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull ImageView ivPic0, @NonNull ImageView ivPic1,
      @NonNull ImageView ivPic2, @NonNull ImageView ivPodcast, @NonNull LinearLayout llPicArea,
      @NonNull TextView content, @NonNull TextView name, @NonNull TextView publishDate,
      @NonNull TextView readCount, @NonNull View cardBackground, @NonNull View divide,
      @NonNull View dot0, @NonNull View dot1, @NonNull View dot2, @NonNull View dot3) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.ivPic0 = ivPic0;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPodcast = ivPodcast;
    this.llPicArea = llPicArea;
    this.content = content;
    this.name = name;
    this.publishDate = publishDate;
    this.readCount = readCount;
    this.cardBackground = cardBackground;
    this.divide = divide;
    this.dot0 = dot0;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastBulletinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params, which suits a layout passed whole
    // to an activity.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastBulletinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_podcast_bulletin_detail, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastBulletinDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The lookups run in this order; with several ids absent, only the earliest one in this
    // sequence appears in the exception.
    missingId: {
      id = R.id.clCard;
      ConstraintLayout clCard = rootView.findViewById(id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.ivPic0;
      ImageView ivPic0 = rootView.findViewById(id);
      if (ivPic0 == null) {
        break missingId;
      }

      id = R.id.ivPic1;
      ImageView ivPic1 = rootView.findViewById(id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.ivPic2;
      ImageView ivPic2 = rootView.findViewById(id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.ivPodcast;
      ImageView ivPodcast = rootView.findViewById(id);
      if (ivPodcast == null) {
        break missingId;
      }

      id = R.id.llPicArea;
      LinearLayout llPicArea = rootView.findViewById(id);
      if (llPicArea == null) {
        break missingId;
      }

      // From here on, the ids carry tv or v prefixes that the corresponding fields omit, so
      // searching by field name will not find these ids.
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPublishDate;
      TextView tvPublishDate = rootView.findViewById(id);
      if (tvPublishDate == null) {
        break missingId;
      }

      id = R.id.tvReadCount;
      TextView tvReadCount = rootView.findViewById(id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.vCardBg;
      View vCardBg = rootView.findViewById(id);
      if (vCardBg == null) {
        break missingId;
      }

      id = R.id.vDivide;
      View vDivide = rootView.findViewById(id);
      if (vDivide == null) {
        break missingId;
      }

      // The four dot views are checked in index order; if vDot2 is absent, for example, vDot3 is
      // never searched.
      id = R.id.vDot0;
      View vDot0 = rootView.findViewById(id);
      if (vDot0 == null) {
        break missingId;
      }

      id = R.id.vDot1;
      View vDot1 = rootView.findViewById(id);
      if (vDot1 == null) {
        break missingId;
      }

      id = R.id.vDot2;
      View vDot2 = rootView.findViewById(id);
      if (vDot2 == null) {
        break missingId;
      }

      id = R.id.vDot3;
      View vDot3 = rootView.findViewById(id);
      if (vDot3 == null) {
        break missingId;
      }

      // The argument order follows the constructor's type grouping rather than the lookup order;
      // the root must be a ConstraintLayout or the cast throws.
      return new PodcastBulletinDetailBinding((ConstraintLayout) rootView, clCard, ivPic0, ivPic1,
          ivPic2, ivPodcast, llPicArea, tvContent, tvName, tvPublishDate, tvReadCount, vCardBg,
          vDivide, vDot0, vDot1, vDot2, vDot3);
    }
    // This line is reached only through a break, and id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
