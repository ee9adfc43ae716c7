/*
 * Parcelable holder of a chat id and the other party's name; CREATOR rebuilds it from a Parcel on
 * the receiving side.
 */
package com.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One conversation of the gallery tab, handed to GalleryActivity as "extra_chat".
 */
public class ChatListTabel implements Parcelable {

    private int chatId;
    private String user;

    public ChatListTabel() {
    }

    /**
     * Reads fields in the order writeToParcel writes them, chatId then user; changing one side
     * alone misreads every later field.
     */
    protected ChatListTabel(Parcel in) {
        chatId = in.readInt();
        user = in.readString();
    }

    public static final Creator<ChatListTabel> CREATOR = new Creator<ChatListTabel>() {
        @Override
        public ChatListTabel createFromParcel(Parcel in) {
            return new ChatListTabel(in);
        }

        @Override
        public ChatListTabel[] newArray(int size) {
            return new ChatListTabel[size];
        }
    };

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

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(chatId);
        dest.writeString(user);
    }
}
