/*
 * Gives typed access to a ConstraintLayout-rooted item layout with an icon ImageView, a
 * FrameLayout, a LottieAnimationView and title and value text views. inflate produces a detached
 * root, attaches it to parent only on request, and hands it to bind. bind resolves the five
 * children by id one after another and turns the first failed lookup into an exception carrying
 * the resource name.
 */
package io.belvinor.android.podcast.utils.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.belvinor.android.podcast.utils.R;

public final class MultiChoicesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final LottieAnimationView lottieIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private MultiChoicesItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull FrameLayout iconLayout, @NonNull LottieAnimationView lottieIcon,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.lottieIcon = lottieIcon;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiChoicesItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent lends layout params here but attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.utils_multi_choices_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return MultiChoicesItemBinding.bind(root);
  }

  @NonNull
  public static MultiChoicesItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a miss can name it.
    int id;
    // Lookup order is ivIcon, layIcon, ltIcon, tvTitle, tvValue; if ltIcon and tvValue are both
    // missing, only ltIcon is reported.
    missingId: {
      id = R.id.ivIcon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layIcon;
      FrameLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.ltIcon;
      // findViewById is generic, so assigning to LottieAnimationView casts the result; a view of
      // another type with this id throws ClassCastException here rather than reaching the null
      // check.
      LottieAnimationView lottieIcon = rootView.findViewById(id);
      if (lottieIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; title and value are both TextViews, so
      // their positions must stay in step with the constructor.
      return new MultiChoicesItemBinding((ConstraintLayout) rootView, icon, iconLayout, lottieIcon,
          title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
