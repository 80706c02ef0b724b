/*
 * Binds the detail screen to a DownloadViewModel and a FavoriteViewModel, turning their LiveData
 * values into icons, visibilities, texts, progress and a Glide image load. Changes arrive as bits
 * in dirtyFlags: setters, invalidateAll and onFieldChange set bits under the object lock, and
 * requestRebind schedules executeBindings. executeBindings takes and clears the flags, re-reads
 * and re-registers each LiveData whose bit is set, then writes only the views those bits cover.
 * Bits 0x1 to 0x80 belong to observed fields 0 to 7, 0x100 and 0x200 to the two variables, and
 * 0x400 to a full refresh.
 */
package app.databinding;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.detail.actions.DownloadViewModel;
import app.favorite.FavoriteViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.util.Util;
import com.melriza.app.model.entity.Toltal;
import com.melriza.mcpe.mods.minecrap.minecarf.BR;
import com.melriza.mcpe.mods.minecrap.minecarf.R;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;

public class DetailBindingImpl extends DetailBinding {

    /**
     * Lists the views that have no binding expressions, with their slots 13 to 21. Slots 0 to 12
     * come from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor replaces it with 0x400 so the first pass updates
     * every view.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final ImageView thumbnail;
    public final TextView description;
    public final TextView title;
    public final TextView subtitle;
    public final TextView status;
    public final LinearLayout secondaryLayout;
    public final LinearLayout actionLayout;
    public final ProgressBar progressBar;
    public final TextView progressText;

    static {
        sViewsWithIds.put(R.id.back, 13);
        sViewsWithIds.put(R.id.share, 14);
        sViewsWithIds.put(R.id.tutorial, 15);
        sViewsWithIds.put(R.id.rlAds, 16);
        sViewsWithIds.put(R.id.lnview, 17);
        sViewsWithIds.put(R.id.more, 18);
        sViewsWithIds.put(R.id.imgb, 19);
        sViewsWithIds.put(R.id.recyclerview, 20);
        sViewsWithIds.put(R.id.rladMe, 21);
    }

    public DetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Builds a 22-slot array, indexes 0 to 21, which the private constructor casts into typed
        // view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private DetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the local field count, one for each registration id 0 to 7 used in
        // executeBindings.
        super(bindingComponent, root, 8
            , (ImageView) bindings[13]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[17]
            , (ConstraintLayout) bindings[18]
            , (RecyclerView) bindings[20]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[21]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            );
        // mapBindings has already read the binding tags on these views, so each tag is cleared.
        this.likeIcon.setTag(null);
        this.downloadedLayout.setTag(null);
        this.loadingLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnail = (ImageView) bindings[1];
        this.thumbnail.setTag(null);
        this.description = (TextView) bindings[12];
        this.description.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.subtitle = (TextView) bindings[3];
        this.subtitle.setTag(null);
        this.status = (TextView) bindings[4];
        this.status.setTag(null);
        this.secondaryLayout = (LinearLayout) bindings[5];
        this.secondaryLayout.setTag(null);
        this.actionLayout = (LinearLayout) bindings[7];
        this.actionLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.progressText = (TextView) bindings[9];
        this.progressText.setTag(null);
        // Tags the root so the data binding library can find this binding from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x400 lies in every mask that executeBindings tests, so the first pass computes and
            // writes every view.
            this.dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FavoriteViewModel likeViewModel = this.likeViewModel;
        DownloadViewModel downloadViewModel = this.downloadViewModel;
        // 0x501 covers the loading field (0x1), the likeViewModel variable (0x100) and a full
        // refresh (0x400).
        long likeFlags = dirtyFlags & 0x501L;
        int likeIconResource;
        if (likeFlags != 0L) {
            LiveData loading;
            if (likeViewModel != null) {
                loading = likeViewModel.loading;
            } else {
                loading = null;
            }
            // Moves registration 0 to the current LiveData, or drops it when that LiveData is
            // null, so later changes to it set bit 0x1 through onFieldChange.
            updateLiveDataRegistration(0, loading);
            // A null LiveData or a null value unboxes to false, which selects like_black. A value
            // of true selects like_red.
            boolean liked = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
            if (likeFlags != 0L) {
                dirtyFlags |= liked ? 262144L : 131072L;
            }
            likeIconResource = liked ? R.mipmap.like_red : R.mipmap.like_black;
        } else {
            // This zero is never applied, because the icon is only written when the same 0x501
            // bits are set.
            likeIconResource = 0;
        }
        String titleText;
        String descriptionText;
        String imageUrl;
        String progressLabel;
        String pathText;
        String downloadedText;
        int loadingVisibility;
        int secondaryVisibility;
        int downloadedVisibility;
        int progress;
        int actionVisibility;
        // 0x6fe gathers every DownloadViewModel-driven bit, 0x2 through 0x80, plus 0x200 and
        // 0x400. When none is set, the defaults below are assigned, and no later write reads them.
        if ((0x6feL & dirtyFlags) != 0L) {
            // 0x602 means the hasFile field, the downloadViewModel variable or a full refresh.
            long hasFileFlags = dirtyFlags & 0x602L;
            if (hasFileFlags != 0L) {
                LiveData hasFileData;
                if (downloadViewModel != null) {
                    hasFileData = downloadViewModel.hasFile;
                } else {
                    hasFileData = null;
                }
                // Registration id 1 tracks hasFile, so its changes set 0x2.
                updateLiveDataRegistration(1, hasFileData);
                boolean hasFile = ViewDataBinding.safeUnbox(hasFileData != null ? (Boolean) hasFileData.getValue() : null);
                if (hasFileFlags != 0L) {
                    long withFlag;
                    long extraFlag;
                    if (hasFile) {
                        withFlag = dirtyFlags | 0x1000L;
                        extraFlag = 65536L;
                    } else {
                        withFlag = dirtyFlags | 0x800L;
                        extraFlag = 32768L;
                    }
                    dirtyFlags = withFlag | extraFlag;
                }
                // 8 is View.GONE and 0 is View.VISIBLE. With a file, secondaryLayout hides and
                // loadingLayout shows; without one, the reverse happens.
                secondaryVisibility = hasFile ? 8 : 0;
                if (!hasFile) {
                    loadingVisibility = 8;
                } else {
                    loadingVisibility = 0;
                }
            } else {
                secondaryVisibility = 0;
                loadingVisibility = 0;
            }
            // 0x608 covers the progress field (0x8) and both refresh bits.
            if ((dirtyFlags & 0x608L) != 0L) {
                LiveData progressData;
                if (downloadViewModel != null) {
                    progressData = downloadViewModel.progress;
                } else {
                    progressData = null;
                }
                updateLiveDataRegistration(3, progressData);
                Integer progressValue;
                if (progressData != null) {
                    progressValue = (Integer) progressData.getValue();
                } else {
                    progressValue = null;
                }
                // A null value gives progress 0 and the label "null %". A value of 42 gives a bar
                // at 42 and the label "42 %".
                progress = progressValue == null ? 0 : progressValue.intValue();
                progressLabel = (progressValue != null ? progressValue.toString() : null) + " %";
            } else {
                progressLabel = null;
                progress = 0;
            }
            // 0x610 covers the downloading field (0x10) and both refresh bits.
            long downloadingFlags = dirtyFlags & 0x610L;
            if (downloadingFlags != 0L) {
                LiveData downloadingData;
                if (downloadViewModel != null) {
                    downloadingData = downloadViewModel.downloading;
                } else {
                    downloadingData = null;
                }
                updateLiveDataRegistration(4, downloadingData);
                boolean downloading = ViewDataBinding.safeUnbox(downloadingData != null ? (Boolean) downloadingData.getValue() : null);
                if (downloadingFlags != 0L) {
                    long withFlag;
                    long extraFlag;
                    if (downloading) {
                        withFlag = dirtyFlags | 0x4000L;
                        extraFlag = 1048576L;
                    } else {
                        withFlag = dirtyFlags | 0x2000L;
                        extraFlag = 524288L;
                    }
                    dirtyFlags = withFlag | extraFlag;
                }
                // While downloading, actionLayout shows and downloadedLayout hides; otherwise the
                // reverse happens.
                actionVisibility = downloading ? 0 : 8;
                if (downloading) {
                    downloadedVisibility = 8;
                } else {
                    downloadedVisibility = 0;
                }
            } else {
                actionVisibility = 0;
                downloadedVisibility = 0;
            }
            // 0x620 covers the downloadPath field (0x20) and both refresh bits.
            if ((dirtyFlags & 0x620L) != 0L) {
                LiveData downloadPath;
                if (downloadViewModel != null) {
                    downloadPath = downloadViewModel.downloadPath;
                } else {
                    downloadPath = null;
                }
                updateLiveDataRegistration(5, downloadPath);
                String path;
                if (downloadPath != null) {
                    path = (String) downloadPath.getValue();
                } else {
                    path = null;
                }
                // The path is shown upper-cased in subtitle, and a null path stays null.
                if (path != null) {
                    pathText = path.toUpperCase();
                } else {
                    pathText = null;
                }
            } else {
                pathText = null;
            }
            // 0x644 covers both the toltal LiveData (0x40) and changes inside the Toltal object
            // itself (0x4).
            if ((dirtyFlags & 0x644L) != 0L) {
                LiveData toltalData;
                if (downloadViewModel != null) {
                    toltalData = downloadViewModel.toltal;
                } else {
                    toltalData = null;
                }
                updateLiveDataRegistration(6, toltalData);
                Toltal toltal;
                if (toltalData != null) {
                    toltal = (Toltal) toltalData.getValue();
                } else {
                    toltal = null;
                }
                // Observing the Toltal object as field 2 means its own property changes set 0x4
                // and refresh these texts even when the LiveData keeps the same value.
                updateRegistration(2, toltal);
                String toltalTitle;
                String toltalId;
                if (toltal != null) {
                    descriptionText = toltal.getText();
                    toltalId = toltal.getId();
                    toltalTitle = toltal.getTitle();
                } else {
                    toltalTitle = null;
                    descriptionText = null;
                    toltalId = null;
                }
                String idUpperCase = toltalId != null ? toltalId.toUpperCase() : null;
                titleText = toltalTitle != null ? toltalTitle.toUpperCase() : null;
                // The status text reads "DOWNLOADED " plus the upper-cased id, so id abc gives
                // "DOWNLOADED ABC" and a missing Toltal gives "DOWNLOADED null".
                downloadedText = "DOWNLOADED " + idUpperCase;
            } else {
                titleText = null;
                descriptionText = null;
                downloadedText = null;
            }
            // 0x680 covers the imageUrl field (0x80) and both refresh bits.
            if ((0x680L & dirtyFlags) != 0L) {
                LiveData imageUrlData;
                if (downloadViewModel != null) {
                    imageUrlData = downloadViewModel.imageUrl;
                } else {
                    imageUrlData = null;
                }
                updateLiveDataRegistration(7, imageUrlData);
                if (imageUrlData != null) {
                    imageUrl = (String) imageUrlData.getValue();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
        } else {
            titleText = null;
            descriptionText = null;
            imageUrl = null;
            progressLabel = null;
            pathText = null;
            downloadedText = null;
            loadingVisibility = 0;
            secondaryVisibility = 0;
            downloadedVisibility = 0;
            progress = 0;
            actionVisibility = 0;
        }
        // Each view group below is written only when its own mask matches, so a change in one
        // LiveData leaves the views of the others untouched.
        if ((0x501L & dirtyFlags) != 0L) {
            ImageView imageView = this.likeIcon;
            imageView.setImageResource(likeIconResource);
        }
        if ((0x610L & dirtyFlags) != 0L) {
            this.downloadedLayout.setVisibility(downloadedVisibility);
            this.actionLayout.setVisibility(actionVisibility);
        }
        if ((0x602L & dirtyFlags) != 0L) {
            this.loadingLayout.setVisibility(loadingVisibility);
            this.secondaryLayout.setVisibility(secondaryVisibility);
        }
        if ((0x680L & dirtyFlags) != 0L) {
            ImageView image = this.thumbnail;
            // Picks the Glide RequestManager scope for the thumbnail: the nearest enclosing
            // support fragment, else the activity, else the application context. The load then
            // follows that lifecycle.
            RequestManagerRetriever retriever = Glide.get(image.getContext()).getRequestManagerRetriever();
            Objects.requireNonNull(retriever);
            RequestManager requestManager;
            // When Util.isOnBackgroundThread() returns true, the application context is used
            // directly and no fragment lookup happens.
            if (!Util.isOnBackgroundThread()) {
                Objects.requireNonNull(image.getContext(),
                        "Unable to obtain a request manager for a view without a Context");
                Activity activity = findActivity(image.getContext());
                if (activity != null) {
                    if (activity instanceof FragmentActivity) {
                        FragmentActivity fragmentActivity = (FragmentActivity) activity;
                        // The map is cleared before and after the search, so it holds fragments
                        // only during this lookup.
                        supportFragments.clear();
                        findSupportFragments(fragmentActivity.getSupportFragmentManager().getFragments(), supportFragments);
                        View content = fragmentActivity.findViewById(android.R.id.content);
                        androidx.fragment.app.Fragment supportFragment = null;
                        // Climbs from the thumbnail toward the activity's content view. It stops
                        // at the first ancestor that is a fragment's root view, or when the next
                        // parent is not a View.
                        for (View current = image; !current.equals(content); current = (View) current.getParent()) {
                            supportFragment = supportFragments.get(current);
                            if (supportFragment != null || !(current.getParent() instanceof View)) {
                                break;
                            }
                        }
                        supportFragments.clear();
                        if (supportFragment != null) {
                            // This throws NullPointerException with this message if the found
                            // fragment has no context.
                            Objects.requireNonNull(supportFragment.getContext(),
                                    "You cannot start a load on a fragment before it is attached or after it is destroyed");
                            requestManager = retriever.get(supportFragment);
                        } else {
                            requestManager = retriever.get(fragmentActivity);
                        }
                    } else {
                        // This is the same search for an activity that is not a FragmentActivity,
                        // using platform fragments.
                        requestManager = retriever.get(image);
                    }
                } else {
                    requestManager = retriever.get(image.getContext().getApplicationContext());
                }
            } else {
                requestManager = retriever.get(image.getContext().getApplicationContext());
            }
            // Loads imageUrl into the thumbnail, showing the launcher icon until the image arrives
            // and center-cropping the result.
            requestManager.load(imageUrl).placeholder(R.mipmap.ic_launcher).centerCrop().into(image);
        }
        if ((dirtyFlags & 0x644L) != 0L) {
            TextViewBindingAdapter.setText(this.description, descriptionText);
            TextViewBindingAdapter.setText(this.title, titleText);
            TextViewBindingAdapter.setText(this.status, downloadedText);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitle, pathText);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            this.progressBar.setProgress(progress);
            TextViewBindingAdapter.setText(this.progressText, progressLabel);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id from 0 to 7 owns bit 1 << id, and only fieldId 0 sets that bit. The
        // return value says whether anything was marked, and unknown ids return false.
        boolean changed = true;
        switch (localFieldId) {
            case 0:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 1L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 1:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 2L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 2:
                {
                    Toltal toltal = (Toltal) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 4L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 3:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 8L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 4:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x10L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 5:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x20L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 6:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x40L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 7:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x80L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            default:
                return false;
        }
    }

    @Override
    public void setDownloadViewModel(DownloadViewModel downloadViewModel) {
        this.downloadViewModel = downloadViewModel;
        synchronized (this) {
            // 0x200 is in every DownloadViewModel mask, so a new view model makes executeBindings
            // re-read and re-register all six of its LiveData fields.
            dirtyFlags |= 0x200L;
        }
        // Property id 6 is announced to any property-change listeners before the rebind is
        // scheduled.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the bits set by onFieldChange.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them. 0x400 alone is enough, since every
            // mask includes it.
            this.dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The BR ids route the variable to its typed setter. An unrecognized id returns false and
        // changes nothing.
        if (BR.downloadViewModel == variableId) {
            setDownloadViewModel((DownloadViewModel) variable);
        } else if (BR.likeViewModel == variableId) {
            setLikeViewModel((FavoriteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLikeViewModel(FavoriteViewModel likeViewModel) {
        this.likeViewModel = likeViewModel;
        synchronized (this) {
            // 0x100 appears only in the 0x501 mask, so a new like view model refreshes just the
            // like icon.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Fragment views and their fragments, filled for one bind (Glide's RequestManagerRetriever keeps
     * its own such map private).
     */
    private final ArrayMap<View, androidx.fragment.app.Fragment> supportFragments = new ArrayMap<>();

    /**
     * Unwraps ContextWrapper layers until an Activity appears. It returns null for a chain that
     * wraps no activity, such as the application context.
     */
    private static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    private static void findSupportFragments(Collection<androidx.fragment.app.Fragment> fragments,
            Map<View, androidx.fragment.app.Fragment> result) {
        // A null list adds nothing to the map.
        if (fragments == null) {
            return;
        }
        for (androidx.fragment.app.Fragment fragment : fragments) {
            // A fragment without a view has no place in the hierarchy, so it and its children are
            // skipped.
            if (fragment == null || fragment.getView() == null) {
                continue;
            }
            result.put(fragment.getView(), fragment);
            // Recursing into the child managers puts nested fragments in the map too, which lets
            // the upward walk find the innermost one.
            findSupportFragments(fragment.getChildFragmentManager().getFragments(), result);
        }
    }
}
