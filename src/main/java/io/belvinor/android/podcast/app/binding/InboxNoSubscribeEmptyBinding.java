/*
 * Binds the layout_inbox_no_subscribe_empty_for_user_interest layout. Its ConstraintLayout root
 * contains a card view, an icon, a RecyclerView, a Space and four TextViews for description, done,
 * import and title. inflate loads the layout and passes the root to bind, which checks the eight
 * views one after another and throws on the first absent one, so a returned binding holds no null
 * field.
 */
package io.belvinor.android.podcast.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.podcast.cosmos.R;

public final class InboxNoSubscribeEmptyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so this field gives callers just the base View methods.
   */
  public final View cardView;

  public final ImageView icon;

  public final RecyclerView recyclerView;

  /**
   * This is a Space widget, found by the spaceCardTop ID.
   */
  public final Space topSpace;

  public final TextView descText;

  public final TextView doneText;

  public final TextView importText;

  public final TextView titleText;

  private InboxNoSubscribeEmptyBinding(final ConstraintLayout rootView, final View cardView,
      final ImageView icon, final RecyclerView recyclerView, final Space topSpace,
      final TextView descText, final TextView doneText, final TextView importText,
      final TextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.topSpace = topSpace;
    this.descText = descText;
    this.doneText = doneText;
    this.importText = importText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order is cardView, ivIcon, rvList, spaceCardTop, tvDesc, tvDone, tvImport, tvTitle.
   * An absent view later in the list is reported only once all the earlier ones have been found.
   */
  public static InboxNoSubscribeEmptyBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      View cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The rvList ID fills the recyclerView field.
      id = R.id.rvList;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spaceCardTop;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView doneText = rootView.findViewById(id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.tvImport;
      TextView importText = rootView.findViewById(id);
      if (importText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new InboxNoSubscribeEmptyBinding((ConstraintLayout) rootView, cardView, icon,
          recyclerView, topSpace, descText, doneText, importText, titleText);
    }
    // Example: if tvDone and tvTitle are both absent, the break happens at R.id.tvDone, so only
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static InboxNoSubscribeEmptyBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below when asked for, and that needs a
    // non-null parent.
    final View root = inflater.inflate(R.layout.layout_inbox_no_subscribe_empty_for_user_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
