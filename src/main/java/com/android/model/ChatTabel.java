package com.android.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.android.adapter.ChatAdapter;
import com.android.utils.FileUtils;

import org.apache.commons.io.FilenameUtils;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * One message of an imported chat. user is the other party (from the export's file name); on the
 * exporting user's own messages owner is true and ownerName holds that user's sender name. media
 * is the absolute path of the stored attachment and mediaType its MIME type.
 */
@Entity
public class ChatTabel implements Parcelable {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private int chatId;
    private String user;
    private String message;
    private long creationDate;
    private String media;
    private String mediaType;
    private boolean owner;
    String ownerName;

    @Ignore
    private boolean isMatch;
    @Ignore
    private boolean isSelect;

    public ChatTabel() {
    }

    protected ChatTabel(Parcel in) {
        id = in.readInt();
        chatId = in.readInt();
        user = in.readString();
        message = in.readString();
        creationDate = in.readLong();
        media = in.readString();
        mediaType = in.readString();
        owner = in.readByte() != 0;
        ownerName = in.readString();
    }

    public static final Creator<ChatTabel> CREATOR = new Creator<ChatTabel>() {
        @Override
        public ChatTabel createFromParcel(Parcel in) {
            return new ChatTabel(in);
        }

        @Override
        public ChatTabel[] newArray(int size) {
            return new ChatTabel[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    /**
     * Stores the exporting user's sender name; checkUsername finds an earlier import by it.
     */
    public void setOwner(String ownerName) {
        this.ownerName = ownerName;
    }

    public boolean isMatch() {
        return isMatch;
    }

    public void setMatch(boolean match) {
        isMatch = match;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * The row type for ChatAdapter: a .vcf is a contact, image or video extensions an image, audio
     * extensions an audio row, any other attached file a document. Without media, a shared
     * location is a map and everything else a plain message.
     */
    public int getMessageType(Context context) {
        if (!TextUtils.isEmpty(media)) {
            String extension = FilenameUtils.getExtension(media);
            if (extension.equalsIgnoreCase("vcf")) {
                return ChatAdapter.ITEM_TYPE_CONTACT;
            } else if (FileUtils.list_image.contains(extension) || FileUtils.list_video.contains(extension)) {
                return ChatAdapter.ITEM_TYPE_IMAGE;
            } else if (FileUtils.list_opus.contains(extension)) {
                return ChatAdapter.ITEM_TYPE_AUDIO;
            }
            return ChatAdapter.ITEM_TYPE_DOCUMENT;
        } else if (message != null && message.startsWith("location: https://maps.google.com/?q=")) {
            return ChatAdapter.ITEM_TYPE_MAP;
        }
        return ChatAdapter.ITEM_TYPE_MESSAGE;
    }

    /**
     * The FN: line of the attached .vcf file; empty when there is none.
     */
    public String getContactName() {
        return readContact("FN:");
    }

    /**
     * The number of the first TEL line of the attached .vcf file (after its first ':'), such as
     * "+1 555 0100" for "TEL;type=CELL:+1 555 0100"; empty when there is none.
     */
    public String getContactNumber() {
        return readContact("TEL");
    }

    private String readContact(String key) {
        try (BufferedReader reader = new BufferedReader(new FileReader(media))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(key) || line.contains("." + key)) {
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(chatId);
        dest.writeString(user);
        dest.writeString(message);
        dest.writeLong(creationDate);
        dest.writeString(media);
        dest.writeString(mediaType);
        dest.writeByte((byte) (owner ? 1 : 0));
        dest.writeString(ownerName);
    }
}
