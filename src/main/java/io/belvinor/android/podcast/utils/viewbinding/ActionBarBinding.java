/*
 * Binds the two views of the action bar layout, a back ImageView and a title TextView, to typed
 * fields. inflate adds the layout straight into the given parent and then hands that same parent
 * to bind, so the parent becomes the binding's root. bind looks each view up by id and throws as
 * soon as one is absent.
 */
package io.belvinor.android.podcast.utils.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.belvinor.android.podcast.utils.R;

import java.util.Objects;

public final class ActionBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  private ActionBarBinding(@NonNull View rootView, @NonNull ImageView back,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, which is why parent, not a
    // returned child, is bound next.
    inflater.inflate(R.layout.utils_action_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a miss can name it.
    int id;
    // Lookups run ivBack then tvTitle; the first one that finds nothing breaks out with id still
    // holding its id.
    missingId: {
      id = R.id.ivBack;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActionBarBinding((View) rootView, back, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
