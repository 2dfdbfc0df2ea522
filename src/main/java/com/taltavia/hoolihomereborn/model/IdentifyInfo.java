/*
 * Carries one identity card between screens as a Parcelable. The Parcel constructor reads the
 * fields in the same order that writeToParcel writes them: cardType, seven strings, status, then
 * content. Only status and content have setters, so a card's review state can be changed in place
 * while its card data stays as received.
 */
package com.taltavia.hoolihomereborn.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One identity card of the user. cardType 1 is the ID card, 2 the passport. status: 0 not
 * submitted, 1 verified, 2 under review, 3 refused (cardContent says why).
 */
public class IdentifyInfo implements Parcelable {

    private int cardType;
    private String cardTypeName;
    private String cardIcon;
    private String cardId;
    private String cardName;
    private String cardImgFront;
    private String cardImgSide;
    private String cardContent;
    private int status;
    private String content;

    /**
     * Leaves the ints at 0 and the strings null, which the class comment reads as status 0, not
     * submitted.
     */
    public IdentifyInfo() {
    }

    /**
     * The read order must match writeToParcel exactly. If a field is inserted on only one side,
     * every later read shifts; for example, a string would be read where status, an int, was
     * written.
     */
    protected IdentifyInfo(Parcel in) {
        cardType = in.readInt();
        cardTypeName = in.readString();
        cardIcon = in.readString();
        cardId = in.readString();
        cardName = in.readString();
        cardImgFront = in.readString();
        cardImgSide = in.readString();
        cardContent = in.readString();
        status = in.readInt();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cardType);
        dest.writeString(cardTypeName);
        dest.writeString(cardIcon);
        dest.writeString(cardId);
        dest.writeString(cardName);
        dest.writeString(cardImgFront);
        dest.writeString(cardImgSide);
        dest.writeString(cardContent);
        dest.writeInt(status);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IdentifyInfo> CREATOR = new Creator<IdentifyInfo>() {
        @Override
        public IdentifyInfo createFromParcel(Parcel in) {
            return new IdentifyInfo(in);
        }

        @Override
        public IdentifyInfo[] newArray(int size) {
            return new IdentifyInfo[size];
        }
    };

    public int getCardType() {
        return cardType;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getCardIcon() {
        return cardIcon;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardImgFront() {
        return cardImgFront;
    }

    public String getCardImgSide() {
        return cardImgSide;
    }

    public String getCardContent() {
        return cardContent;
    }

    public int getStatus() {
        return status;
    }

    /**
     * status and content have the same names as the fields in IdentifyEvent, so a review answer
     * can be copied onto an existing card.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
