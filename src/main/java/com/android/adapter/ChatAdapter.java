/*
 * Shows a list of chat records as bubbles of six kinds (text, image or video, audio, map, contact,
 * document) under sticky date headers. getItemViewType picks a layout for each record,
 * onCreateViewHolder inflates the matching binding, and ViewHolder.setData fills it, aligning the
 * bubble by whether the record is the user's own. One shared MediaPlayer plays one audio item at a
 * time. playingPosition and playingHolder record which item and which row it belongs to, and a
 * Handler re-posts MSG_UPDATE_SEEK_BAR every 100 ms to move that row's seek bar until playback
 * pauses, the row is recycled or the player is released. Taps leave through OnChatClickListener or
 * an AdapterView.OnItemClickListener, and text bubbles highlight occurrences of searchString.
 */
package com.android.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.R;
import com.android.databinding.ListChatAudioBinding;
import com.android.databinding.ListChatContactBinding;
import com.android.databinding.ListChatDocumentBinding;
import com.android.databinding.ListChatImageBinding;
import com.android.databinding.ListChatMapBinding;
import com.android.databinding.ListChatMessageBinding;
import com.android.databinding.ListHeaderBinding;
import com.android.model.ChatTabel;
import com.android.utils.DateTimeUtils;
import com.android.utils.FileUtils;
import com.android.utils.GlideApp;
import com.android.widget.stickyheader.StickyAdapter;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;

/**
 * Implements Handler.Callback so that the handler built in the constructor delivers its messages
 * to handleMessage. They run on the looper of the thread that created the adapter.
 */
public class ChatAdapter extends StickyAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, Handler.Callback {

    /**
     * getItemViewType compares ChatTabel.getMessageType against these values and returns them
     * unchanged, so the record's type codes must use the same numbers.
     */
    public static final int ITEM_TYPE_MESSAGE = 0;
    public static final int ITEM_TYPE_IMAGE = 1;
    public static final int ITEM_TYPE_AUDIO = 2;
    public static final int ITEM_TYPE_MAP = 3;
    public static final int ITEM_TYPE_CONTACT = 4;
    public static final int ITEM_TYPE_DOCUMENT = 5;
    private final String TAG = this.getClass().getSimpleName();
    private Activity mActivity;
    /**
     * The same records are also given to the base adapter through addAll. Headers, view types and
     * setData read this list by position, while onBindViewHolder reads getItem, so both must hold
     * the same items in the same order.
     */
    private List<ChatTabel> list_data;
    private OnChatClickListener listener;
    /**
     * Must not be null whenever a text item is flagged as match or select, because setData
     * lower-cases it before highlighting.
     */
    private String searchString;
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Null when no audio is loaded. It is set by startMediaPlayer and cleared by
     * releaseMediaPlayer.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Binding of the row that currently shows the playing item. It is null once that row has been
     * recycled, until the row is bound again.
     */
    private ListChatAudioBinding playingHolder;
    /**
     * Adapter position of the item loaded in mediaPlayer, or RecyclerView.NO_POSITION when nothing
     * is loaded.
     */
    private int playingPosition;
    private Handler uiUpdateHandler;
    // Periodic message that refreshes the seek bar of the playing audio item
    private static final int MSG_UPDATE_SEEK_BAR = 1845;

    public ChatAdapter(Activity mActivity, List<ChatTabel> list_data, String searchString, OnChatClickListener listener) {
        this.mActivity = mActivity;
        this.list_data = list_data;
        this.searchString = searchString;
        this.listener = listener;
        // Feeds the base adapter, whose getItem supplies the record that onBindViewHolder passes
        // to setData.
        super.addAll(list_data);
        // Start with no item playing, so no bound audio row matches playingPosition.
        playingPosition = RecyclerView.NO_POSITION;
        uiUpdateHandler = new Handler(this);
    }

    /**
     * Only the highlighted text changes. Which items are flagged match or select comes from the
     * records, and rebinding everything redraws the spans against the new text.
     */
    public void setFilter(String newText) {
        this.searchString = newText;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void onItemHolderClick(final ViewHolder itemHolder) {
        if (onItemClickListener != null) {
            // The parent argument is null, so the listener has to rely on the view, the adapter
            // position and the item id.
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        ListHeaderBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_header, parent, false);
        return new SectionViewHolder(layoutBinding);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_IMAGE) {
            ListChatImageBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_chat_image, parent, false);
            return new ViewHolder(layoutBinding, this);
        } else if (viewType == ITEM_TYPE_AUDIO) {
            ListChatAudioBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_chat_audio, parent, false);
            return new ViewHolder(layoutBinding, this);
        } else if (viewType == ITEM_TYPE_CONTACT) {
            ListChatContactBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_chat_contact, parent, false);
            return new ViewHolder(layoutBinding, this);
        } else if (viewType == ITEM_TYPE_MAP) {
            ListChatMapBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_chat_map, parent, false);
            return new ViewHolder(layoutBinding, this);
        } else if (viewType == ITEM_TYPE_DOCUMENT) {
            ListChatDocumentBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_chat_document, parent, false);
            return new ViewHolder(layoutBinding, this);
        } else {
            ListChatMessageBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_chat_message, parent, false);
            return new ViewHolder(layoutBinding, this);
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the device locale's default date-and-time pattern, so the header shows the time as
        // well as the date.
        SimpleDateFormat formatter_local = (SimpleDateFormat) DateFormat.getDateTimeInstance();
        String pattern = formatter_local.toLocalizedPattern();
        String date = DateTimeUtils.getInstance().formatDateTime(DateTimeUtils.getInstance().getDateFromMillisecond(list_data.get(position).getCreationDate()), pattern);
        SectionViewHolder h = ((SectionViewHolder) holder);
        try {
            h.setData(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a ChatAdapter.ViewHolder for every
        // item view type.
        ChatAdapter.ViewHolder h = ((ChatAdapter.ViewHolder) holder);
        try {
            h.setData(getItem(position), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the raw creation time in milliseconds, so adjacent items share one
        // header only when their creation times are exactly equal.
        return list_data.get(position).getCreationDate();
    }

    @Override
    public int getItemViewType(int position) {
        // Any type code other than 1 to 5 falls through to the plain message layout.
        if (list_data.get(position).getMessageType(mActivity) == ITEM_TYPE_IMAGE) {
            return ITEM_TYPE_IMAGE;
        } else if (list_data.get(position).getMessageType(mActivity) == ITEM_TYPE_AUDIO) {
            return ITEM_TYPE_AUDIO;
        } else if (list_data.get(position).getMessageType(mActivity) == ITEM_TYPE_CONTACT) {
            return ITEM_TYPE_CONTACT;
        } else if (list_data.get(position).getMessageType(mActivity) == ITEM_TYPE_MAP) {
            return ITEM_TYPE_MAP;
        } else if (list_data.get(position).getMessageType(mActivity) == ITEM_TYPE_DOCUMENT) {
            return ITEM_TYPE_DOCUMENT;
        } else {
            return ITEM_TYPE_MESSAGE;
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // When the recycled row shows the playing item, it is reset and detached so the periodic
        // update stops writing into a view that will be reused for another item. Playback itself
        // goes on, and setData reattaches the row when that position is bound again.
        if (playingPosition == holder.getAdapterPosition()) {
            if (playingHolder != null)
                updateNonPlayingView(playingHolder);
            playingHolder = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each tick reads the player's current position in milliseconds, shows it as text and on
        // the bar, then queues the next tick 100 ms later. The loop runs until removeMessages
        // cancels it; for a 30 s clip that is about 300 updates.
        if (msg.what == MSG_UPDATE_SEEK_BAR) {
            playingHolder.tvDurationRunning.setText(DateTimeUtils.getInstance().calculateDuration(mediaPlayer.getCurrentPosition()));
            playingHolder.sbAudio.setProgress(mediaPlayer.getCurrentPosition());
            uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100);
            return true;
        }
        return false;
    }

    private void openDocument(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getApplicationContext().getPackageName() + ".provider", file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (extension.equalsIgnoreCase("") || mimetype == null) {
            intent.setDataAndType(uri, "text/*");
        } else {
            intent.setDataAndType(uri, mimetype);
        }
        // Lets whichever app is chosen read the content URI, which it could not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mActivity.startActivity(Intent.createChooser(intent, "Choose an Application:"));
    }

    private void startMediaPlayer(String media) {
        // MediaPlayer.create prepares the source synchronously before returning.
        mediaPlayer = MediaPlayer.create(mActivity, Uri.parse(media));
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When playback reaches the end, the row resets and playingPosition clears,
                // exactly as if stopPlayer had been called.
                releaseMediaPlayer();
            }
        });
        mediaPlayer.start();
    }

    private void releaseMediaPlayer() {
        // The row is reset before playingPosition is cleared, and while playingHolder still points
        // at it, so its pending seek-bar update is removed.
        if (playingHolder != null)
            updateNonPlayingView(playingHolder);
        mediaPlayer.release();
        mediaPlayer = null;
        playingPosition = RecyclerView.NO_POSITION;
    }

    private void updateNonPlayingView(final ListChatAudioBinding holder) {
        // Updates are cancelled only when resetting the playing row itself. Resetting another
        // audio row during a bind must not stop the ticks of the row that is playing.
        if (holder == playingHolder) {
            uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
        }
        holder.sbAudio.setEnabled(false);
        holder.sbAudio.setProgress(0);
        holder.ivPlay.setImageResource(R.drawable.ic_play);
    }

    /**
     * Requires mediaPlayer and playingHolder to be set. The bar's maximum is the duration in
     * milliseconds, so progress maps directly to position; for example, 21000 of 42000 ms puts the
     * bar at the middle.
     */
    private void updatePlayingView() {
        playingHolder.tvDurationRunning.setText(DateTimeUtils.getInstance().calculateDuration(mediaPlayer.getCurrentPosition()));
        playingHolder.sbAudio.setMax(mediaPlayer.getDuration());
        playingHolder.sbAudio.setProgress(mediaPlayer.getCurrentPosition());
        playingHolder.sbAudio.setEnabled(true);
        if (mediaPlayer.isPlaying()) {
            // One pending update at a time, however often the playing row is bound.
            uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
            uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100);
            playingHolder.ivPlay.setImageResource(R.drawable.ic_pause);
        } else {
            // When paused, the icon offers play again and no ticks are left queued to move the
            // bar.
            uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
            playingHolder.ivPlay.setImageResource(R.drawable.ic_play);
        }
    }

    public void stopPlayer() {
        // Does nothing when no player is loaded.
        if (mediaPlayer != null) {
            releaseMediaPlayer();
        }
    }

    /**
     * Holds the sticky header view, which only displays the formatted date text.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder {

        private final ListHeaderBinding layoutBinding;

        public SectionViewHolder(ListHeaderBinding layoutBinding) {
            super(layoutBinding.getRoot());
            this.layoutBinding = layoutBinding;
        }

        public void setData(String date) throws Exception {
            layoutBinding.tvHeader.setText(date);
        }
    }

    /**
     * One holder class serves all six layouts. Only the binding field that matches the constructor
     * used is non-null, and setData picks its branch from the same message type that chose the
     * layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

        private ListChatImageBinding layoutBinding_image;
        private ListChatAudioBinding layoutBinding_audio;
        private ListChatContactBinding layoutBinding_contact;
        private ListChatMapBinding layoutBinding_map;
        private ListChatDocumentBinding layoutBinding_document;
        private ListChatMessageBinding layoutBinding_message;
        private ChatAdapter mAdapter;
        /**
         * Pixel sizes from resources. setData gives owner bubbles the larger padding on the right
         * and other bubbles the larger padding on the left.
         */
        private int padding5;
        private int padding15;

        public ViewHolder(ListChatImageBinding layoutBinding, ChatAdapter adapter) {
            super(layoutBinding.getRoot());
            // getDimension returns pixels as a float, and the cast drops the fraction.
            this.padding5 = (int) mActivity.getResources().getDimension(R.dimen._5sdp);
            this.padding15 = (int) mActivity.getResources().getDimension(R.dimen._15sdp);
            this.layoutBinding_image = layoutBinding;
            this.mAdapter = adapter;
            layoutBinding.getRoot().setOnClickListener(this);
        }

        public ViewHolder(ListChatAudioBinding layoutBinding, ChatAdapter adapter) {
            super(layoutBinding.getRoot());
            this.padding5 = (int) mActivity.getResources().getDimension(R.dimen._5sdp);
            this.padding15 = (int) mActivity.getResources().getDimension(R.dimen._15sdp);
            this.layoutBinding_audio = layoutBinding;
            this.mAdapter = adapter;
            // Audio rows are the only ones that listen to the seek bar.
            layoutBinding.sbAudio.setOnSeekBarChangeListener(this);
            layoutBinding.getRoot().setOnClickListener(this);
        }

        public ViewHolder(ListChatContactBinding layoutBinding, ChatAdapter adapter) {
            super(layoutBinding.getRoot());
            this.padding5 = (int) mActivity.getResources().getDimension(R.dimen._5sdp);
            this.padding15 = (int) mActivity.getResources().getDimension(R.dimen._15sdp);
            this.layoutBinding_contact = layoutBinding;
            this.mAdapter = adapter;
            layoutBinding.getRoot().setOnClickListener(this);
        }

        public ViewHolder(ListChatMapBinding layoutBinding, ChatAdapter adapter) {
            super(layoutBinding.getRoot());
            this.padding5 = (int) mActivity.getResources().getDimension(R.dimen._5sdp);
            this.padding15 = (int) mActivity.getResources().getDimension(R.dimen._15sdp);
            this.layoutBinding_map = layoutBinding;
            this.mAdapter = adapter;
            layoutBinding.getRoot().setOnClickListener(this);
        }

        public ViewHolder(ListChatMessageBinding layoutBinding, ChatAdapter adapter) {
            super(layoutBinding.getRoot());
            this.padding5 = (int) mActivity.getResources().getDimension(R.dimen._5sdp);
            this.padding15 = (int) mActivity.getResources().getDimension(R.dimen._15sdp);
            this.layoutBinding_message = layoutBinding;
            this.mAdapter = adapter;
            layoutBinding.getRoot().setOnClickListener(this);
        }

        public ViewHolder(ListChatDocumentBinding layoutBinding, ChatAdapter adapter) {
            super(layoutBinding.getRoot());
            this.padding5 = (int) mActivity.getResources().getDimension(R.dimen._5sdp);
            this.padding15 = (int) mActivity.getResources().getDimension(R.dimen._15sdp);
            this.layoutBinding_document = layoutBinding;
            this.mAdapter = adapter;
            layoutBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            mAdapter.onItemHolderClick(this);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only drags by the user seek the player. The handler's setProgress calls report
            // fromUser as false, so they never feed back into seekTo.
            if (fromUser) {
                mediaPlayer.seekTo(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

        /**
         * The click listeners created here capture the position at bind time and report that value
         * when tapped. Every branch first sets gravity, the bubble background and the padding
         * according to isOwner.
         */
        public void setData(ChatTabel item, int position) throws Exception {
            if (item.getMessageType(mActivity) == ITEM_TYPE_IMAGE) {
                if (list_data.get(position).isOwner()) {
                    layoutBinding_image.llRoot.setGravity(Gravity.RIGHT);
                    layoutBinding_image.llChat.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_right));
                    layoutBinding_image.flMedia.setPadding(padding5, padding5, padding15, padding5);
                } else {
                    layoutBinding_image.llRoot.setGravity(Gravity.LEFT);
                    layoutBinding_image.llChat.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_left));
                    layoutBinding_image.flMedia.setPadding(padding15, padding5, padding5, padding5);
                }
                // Hides the media frame, or shows an image or video preview, depending on the
                // path.
                displayImage(layoutBinding_image.flMedia, layoutBinding_image.ivMedia, layoutBinding_image.ivPlay, item.getMedia());
                layoutBinding_image.flMedia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The host receives the bind-time position and looks up the media itself.
                        listener.onItemClick(position);
                    }
                });
            } else if (item.getMessageType(mActivity) == ITEM_TYPE_AUDIO) {
                if (list_data.get(position).isOwner()) {
                    layoutBinding_audio.llRoot.setGravity(Gravity.RIGHT);
                    layoutBinding_audio.llChat.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_right));
                    layoutBinding_audio.llAudio.setPadding(padding5, padding5, padding15, padding5);
                } else {
                    layoutBinding_audio.llRoot.setGravity(Gravity.LEFT);
                    layoutBinding_audio.llChat.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_left));
                    layoutBinding_audio.llAudio.setPadding(padding15, padding5, padding5, padding5);
                }
                // A throwaway player is created only to read the clip length, and it is released
                // immediately. This synchronous prepare happens on every bind of an audio row.
                MediaPlayer player = MediaPlayer.create(mActivity, Uri.parse(item.getMedia()));
                layoutBinding_audio.tvDuration.setText(DateTimeUtils.getInstance().calculateDuration(player.getDuration()));
                player.release();
                // Rebinding the playing position reattaches that row to the live player. Any other
                // row is reset, which also clears a play state left over from a recycled view.
                if (position == playingPosition) {
                    playingHolder = layoutBinding_audio;
                    updatePlayingView();
                } else {
                    updateNonPlayingView(layoutBinding_audio);
                }
                layoutBinding_audio.ivPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the playing item toggles pause and resume. Tapping any other
                        // item resets the old row, frees the old player and starts a new one. In
                        // both cases updatePlayingView then sets the icon and starts or cancels
                        // the ticks based on isPlaying.
                        if (getAdapterPosition() == playingPosition) {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                            } else {
                                mediaPlayer.start();
                            }
                        } else {
                            playingPosition = getAdapterPosition();
                            if (mediaPlayer != null) {
                                if (playingHolder != null)
                                    updateNonPlayingView(playingHolder);
                                // The player is released directly rather than through
                                // releaseMediaPlayer, which would reset the playingPosition that
                                // was just assigned.
                                mediaPlayer.release();
                            }
                            playingHolder = layoutBinding_audio;
                            startMediaPlayer(item.getMedia());
                        }
                        updatePlayingView();
                    }
                });
            } else if (item.getMessageType(mActivity) == ITEM_TYPE_CONTACT) {
                if (list_data.get(position).isOwner()) {
                    layoutBinding_contact.llRoot.setGravity(Gravity.RIGHT);
                    layoutBinding_contact.llChat.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_right));
                    layoutBinding_contact.llChat.setPadding(padding5, padding5, padding15, padding5);
                } else {
                    layoutBinding_contact.llRoot.setGravity(Gravity.LEFT);
                    layoutBinding_contact.llChat.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_left));
                    layoutBinding_contact.llChat.setPadding(padding15, padding5, padding5, padding5);
                }

                try {
                    // Every contact shows the same generic user icon, cropped to a circle.
                    GlideApp.with(mActivity).load(R.drawable.ic_user).apply(RequestOptions.circleCropTransform()).into(layoutBinding_contact.ivUser);
                    layoutBinding_contact.tvName.setText(item.getContactName());
                    layoutBinding_contact.tvAddContact.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            listener.onContactClick(item.getContactName(), item.getContactNumber());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (item.getMessageType(mActivity) == ITEM_TYPE_MAP) {
                if (list_data.get(position).isOwner()) {
                    layoutBinding_map.llRoot.setGravity(Gravity.RIGHT);
                    layoutBinding_map.llChat.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_right));
                    layoutBinding_map.llChat.setPadding(padding5, padding5, padding15, padding5);
                } else {
                    layoutBinding_map.llRoot.setGravity(Gravity.LEFT);
                    layoutBinding_map.llChat.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_left));
                    layoutBinding_map.llChat.setPadding(padding15, padding5, padding5, padding5);
                }

                try {
                    layoutBinding_map.ivMap.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A map item's message text is what the listener receives as the
                            // location.
                            listener.onMapClick(item.getMessage());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (item.getMessageType(mActivity) == ITEM_TYPE_MESSAGE) {
                if (list_data.get(position).isOwner()) {
                    layoutBinding_message.llRoot.setGravity(Gravity.RIGHT);
                    layoutBinding_message.llChat.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_right));
                    layoutBinding_message.llMessage.setPadding(padding5, padding5, padding15, padding5);
                } else {
                    layoutBinding_message.llRoot.setGravity(Gravity.LEFT);
                    layoutBinding_message.llChat.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_left));
                    layoutBinding_message.llMessage.setPadding(padding15, padding5, padding5, padding5);
                }

                // The bubble shows only the day, in the ddMMMyyyy format, because the header
                // already shows the full date and time.
                String date = DateTimeUtils.getInstance().formatDateTime(DateTimeUtils.getInstance().getDateFromMillisecond(item.getCreationDate()), DateTimeUtils.DateFormats.ddMMMyyyy.getLabel());
                layoutBinding_message.tvDate.setText(date);
                layoutBinding_message.tvMessage.setText(item.getMessage());

                // Items flagged as match get sky-blue spans and items flagged as select get yellow
                // ones. Pattern.quote makes the search text literal and CASE_INSENSITIVE finds
                // every occurrence: searching "HELLO" in "Hello hello" marks both 0–5 and 6–11.
                if (item.isMatch()) {
                    if (item.getMessage().toLowerCase().contains(searchString.toLowerCase())) {
                        Spannable wordtoSpan = new SpannableString(layoutBinding_message.tvMessage.getText());
                        Matcher matcher = Pattern.compile(Pattern.quote(searchString), Pattern.CASE_INSENSITIVE).matcher(wordtoSpan);
                        while (matcher.find()) {
                            wordtoSpan.setSpan(new BackgroundColorSpan(ContextCompat.getColor(mActivity, R.color.sky)), matcher.start(), matcher.end(), 0);
                        }
                        layoutBinding_message.tvMessage.setText(wordtoSpan);
                    }
                }

                if (item.isSelect()) {
                    if (item.getMessage().toLowerCase().contains(searchString.toLowerCase())) {
                        // Starts from the view's current text, so when both flags are set the
                        // yellow spans are added on top of the sky-blue ones.
                        Spannable wordtoSpan = new SpannableString(layoutBinding_message.tvMessage.getText());
                        Matcher matcher = Pattern.compile(Pattern.quote(searchString), Pattern.CASE_INSENSITIVE).matcher(wordtoSpan);
                        while (matcher.find()) {
                            wordtoSpan.setSpan(new BackgroundColorSpan(ContextCompat.getColor(mActivity, R.color.yellow)), matcher.start(), matcher.end(), 0);
                        }
                        layoutBinding_message.tvMessage.setText(wordtoSpan);
                    }
                }

            } else if (item.getMessageType(mActivity) == ITEM_TYPE_DOCUMENT) {
                if (list_data.get(position).isOwner()) {
                    layoutBinding_document.llRoot.setGravity(Gravity.RIGHT);
                    layoutBinding_document.llChat.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_right));
                    layoutBinding_document.llChat.setPadding(padding5, padding5, padding15, padding5);
                } else {
                    layoutBinding_document.llRoot.setGravity(Gravity.LEFT);
                    layoutBinding_document.llChat.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_left));
                    layoutBinding_document.llChat.setPadding(padding15, padding5, padding5, padding5);
                }

                // The shown name is the last path segment, so "/docs/report.pdf" appears as
                // "report.pdf".
                File file = new File(list_data.get(position).getMedia());
                layoutBinding_document.tvDocumentName.setText(file.getName());
                // The icon and the name both open the file. The lambdas re-read the record at the
                // bind-time position when they are tapped.
                layoutBinding_document.ivDocument.setOnClickListener(v -> openDocument(list_data.get(position).getMedia()));
                layoutBinding_document.tvDocumentName.setOnClickListener(v -> openDocument(list_data.get(position).getMedia()));
            }
        }

        private void displayImage(FrameLayout flMedia, ImageView mediaImage, ImageView ivPlay, String media) {
            try {
                // An empty or null path hides the whole media frame.
                if (TextUtils.isEmpty(media)) {
                    flMedia.setVisibility(View.GONE);
                } else {

                    // The extension is the text after the last dot, without the dot, and is
                    // matched as-is against FileUtils' image and video lists. So "/x/clip.mp4"
                    // checks "mp4".
                    String extension = FilenameUtils.getExtension(media);
                    if (FileUtils.list_image.contains(extension)) {
                        flMedia.setVisibility(View.VISIBLE);
                        mediaImage.setVisibility(View.VISIBLE);
                        ivPlay.setVisibility(View.GONE);
                        // The listener returns false in both callbacks, so Glide still handles
                        // success and failure by itself.
                        GlideApp.with(mActivity).load(Uri.fromFile(new File(media))).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(mediaImage);
                    } else if (FileUtils.list_video.contains(extension)) {
                        flMedia.setVisibility(View.VISIBLE);
                        mediaImage.setVisibility(View.VISIBLE);
                        // Videos get the same Glide preview as images, plus the play overlay on
                        // top.
                        ivPlay.setVisibility(View.VISIBLE);
                        GlideApp.with(mActivity).load(Uri.fromFile(new File(media))).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(mediaImage);
                    } else {
                        // Any other file type shows no preview.
                        flMedia.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Callbacks for taps on media, contact and map bubbles. The position passed to onItemClick is
     * the one from when the row was bound.
     */
    public interface OnChatClickListener {
        void onItemClick(int position);

        void onContactClick(String name, String number);

        void onMapClick(String location);
    }
}
