/*
 * Gives the camera fragment's preview surface and debug text as typed fields, so callers need no
 * id lookups of their own. inflate builds fragment_belvinor_camera without attaching it, adds it
 * to parent only when asked, and passes the root to bind. bind finds the two children in order and
 * stores them.
 */
package io.belvinor.android.camera.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import io.belvinor.android.camera.R;
import io.belvinor.android.camera.view.AutoFitTextureView;

public final class CameraFragmentBinding implements ViewBinding {
    private final FrameLayout root;

    public final AutoFitTextureView textureView;

    public final TextView tvDebugInfo;

    private CameraFragmentBinding(FrameLayout rootView, AutoFitTextureView textureView, TextView tvDebugInfo) {
        this.root = rootView;
        this.textureView = textureView;
        this.tvDebugInfo = tvDebugInfo;
    }

    public static CameraFragmentBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.textureView;
            AutoFitTextureView textureView = rootView.findViewById(id);
            if (textureView == null) {
                break missingId;
            }

            id = R.id.tvDebugInfo;
            TextView tvDebugInfo = rootView.findViewById(id);
            if (tvDebugInfo == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after both lookups succeed, so a missing child
            // is reported before a wrong root type, which throws ClassCastException.
            return new CameraFragmentBinding((FrameLayout) rootView, textureView, tvDebugInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CameraFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With false the inflater returns the layout's own root rather than parent, and bind needs
        // that root. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_belvinor_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
