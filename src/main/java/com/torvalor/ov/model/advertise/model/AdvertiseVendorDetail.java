/*
 * Describes one vendor's advertisement: contact and address strings, banner and image list, like
 * state and count, coordinates, NGO flag, verification status, creation date, customer id,
 * category and rejection message. Gson fills it from JSON by the listed keys, and the Parcel
 * constructor and writeToParcel copy every field in one fixed order. The boxed fields (id,
 * likeCount, latitude, longitude, isLike, isNgo) can be null, so the Parcel format puts a marker
 * byte before each of them. Strings, the image list and the category rely on Parcel's own null
 * handling.
 */
package com.torvalor.ov.model.advertise.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdvertiseVendorDetail implements Parcelable {

	@SerializedName("id")
	@Expose
	private Integer id;
	@SerializedName("vendorRegistrationName")
	@Expose
	private String vendorRegistrationName;
	@SerializedName("vendorContactNo")
	@Expose
	private String vendorContactNo;
	@SerializedName("bannerImgUrl")
	@Expose
	private String bannerImgUrl;
	@SerializedName("alternateContactNo")
	@Expose
	private String alternateContactNo;
	@SerializedName("advertiseAddress")
	@Expose
	private String advertiseAddress;
	@SerializedName("likeCount")
	@Expose
	private Integer likeCount;
	@SerializedName("url")
	@Expose
	private ArrayList<VendorBusinessAdvertiseImages> url;
	@SerializedName("isLike")
	@Expose
	private Boolean isLike;


	@SerializedName("latitude")
	@Expose
	private Double latitude;
	@SerializedName("longitude")
	@Expose
	private Double longitude;
	@SerializedName("isNgo")
	@Expose
	private Boolean isNgo;
	/**
	 * This is a primitive int, so a missing JSON key leaves it at 0, and the Parcel code writes it
	 * without a null marker.
	 */
	@SerializedName("verificationStatus")
	@Expose
	private int verificationStatus;

	public int getVerificationStatus() {
		return verificationStatus;
	}

	public void setVerificationStatus(int verificationStatus) {
		this.verificationStatus = verificationStatus;
	}

	@SerializedName("creationDate")
	@Expose
	private String creationDate;

	@SerializedName("customerId")
	@Expose
	private String customerId;

	/**
	 * The key "categoryFilter" maps here to a single FilterCategoryData object, while Filters maps
	 * the same key to a list.
	 */
	@SerializedName("categoryFilter")
	@Expose
	private FilterCategoryData filterCategoryData;

	@SerializedName("rejectionMessage")
	@Expose
	private String rejectionMessage;

	/**
	 * Public no-argument constructor: every boxed and reference field starts null, and
	 * verificationStatus starts at 0.
	 */
	public AdvertiseVendorDetail() {
	}

	/**
	 * @return The id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * @param id The id
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * @return The vendorRegistrationName
	 */
	public String getVendorRegistrationName() {
		return vendorRegistrationName;
	}

	/**
	 * @param vendorRegistrationName The vendorRegistrationName
	 */
	public void setVendorRegistrationName(String vendorRegistrationName) {
		this.vendorRegistrationName = vendorRegistrationName;
	}

	/**
	 * @return The vendorContactNo
	 */
	public String getVendorContactNo() {
		return vendorContactNo;
	}

	/**
	 * @param vendorContactNo The vendorContactNo
	 */
	public void setVendorContactNo(String vendorContactNo) {
		this.vendorContactNo = vendorContactNo;
	}

	/**
	 * @return The bannerImgUrl
	 */
	public String getBannerImgUrl() {
		return bannerImgUrl;
	}

	/**
	 * @param bannerImgUrl The bannerImgUrl
	 */
	public void setBannerImgUrl(String bannerImgUrl) {
		this.bannerImgUrl = bannerImgUrl;
	}

	/**
	 * @return The alternateContactNo
	 */
	public String getAlternateContactNo() {
		return alternateContactNo;
	}

	/**
	 * @param alternateContactNo The alternateContactNo
	 */
	public void setAlternateContactNo(String alternateContactNo) {
		this.alternateContactNo = alternateContactNo;
	}

	/**
	 * @return The advertiseAddress
	 */
	public String getAdvertiseAddress() {
		return advertiseAddress;
	}

	/**
	 * @param advertiseAddress The advertiseAddress
	 */
	public void setAdvertiseAddress(String advertiseAddress) {
		this.advertiseAddress = advertiseAddress;
	}

	/**
	 * @return The likeCount
	 */
	public Integer getLikeCount() {
		return likeCount;
	}

	/**
	 * @param likeCount The likeCount
	 */
	public void setLikeCount(Integer likeCount) {
		this.likeCount = likeCount;
	}

	/**
	 * @return The url
	 */
	public ArrayList<VendorBusinessAdvertiseImages> getUrl() {
		return url;
	}

	/**
	 * @param url The url
	 */
	public void setUrl(ArrayList<VendorBusinessAdvertiseImages> url) {
		this.url = url;
	}

	/**
	 * @return The isLike
	 */
	public Boolean getLike() {
		// Returns a Boolean that is null when the JSON had no "isLike"; unboxing it directly in a
		// condition would then throw NullPointerException.
		return isLike;
	}

	/**
	 * @param isLike The isLike
	 */
	public void setLike(Boolean isLike) {
		this.isLike = isLike;
	}

	/**
	 * @return The latitude
	 */
	public Double getLatitude() {
		return latitude;
	}

	/**
	 * @param latitude The latitude
	 */
	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	/**
	 * @return The longitude
	 */
	public Double getLongitude() {
		return longitude;
	}

	/**
	 * @param longitude The longitude
	 */
	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	/**
	 * @return The isNgo
	 */
	public Boolean getNgo() {
		// Same null caveat as getLike: isNgo is null when its key was absent or when its Parcel
		// marker byte was 0.
		return isNgo;
	}

	/**
	 * @param isNgo The isNgo
	 */
	public void setNgo(Boolean isNgo) {
		this.isNgo = isNgo;
	}


	public String getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public FilterCategoryData getFilterCategoryData() {
		return filterCategoryData;
	}

	public void setFilterCategoryData(FilterCategoryData filterCategoryData) {
		this.filterCategoryData = filterCategoryData;
	}

	public String getRejectionMessage() {
		return rejectionMessage;
	}

	public void setRejectionMessage(String rejectionMessage) {
		this.rejectionMessage = rejectionMessage;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Reordering, adding or removing
	 * a field on only one side misaligns every later read.
	 */
	protected AdvertiseVendorDetail(Parcel in) {
		// Presence byte: 0 means id was null; any other value means an int follows.
		if (in.readByte() == 0) {
			id = null;
		} else {
			id = in.readInt();
		}
		vendorRegistrationName = in.readString();
		vendorContactNo = in.readString();
		bannerImgUrl = in.readString();
		alternateContactNo = in.readString();
		advertiseAddress = in.readString();
		if (in.readByte() == 0) {
			likeCount = null;
		} else {
			likeCount = in.readInt();
		}
		url = in.createTypedArrayList(VendorBusinessAdvertiseImages.CREATOR);
		// isLike is stored as one tri-state byte: 0 is null, 1 is true and any other value is
		// false. For example, a false written as 2 reads back as 2 == 1, which is false.
		byte tmpIsLike = in.readByte();
		isLike = tmpIsLike == 0 ? null : tmpIsLike == 1;
		if (in.readByte() == 0) {
			latitude = null;
		} else {
			latitude = in.readDouble();
		}
		if (in.readByte() == 0) {
			longitude = null;
		} else {
			longitude = in.readDouble();
		}
		byte tmpIsNgo = in.readByte();
		isNgo = tmpIsNgo == 0 ? null : tmpIsNgo == 1;
		// Read unconditionally, because the writer never emits a marker byte for this primitive.
		verificationStatus = in.readInt();
		creationDate = in.readString();
		customerId = in.readString();
		// readParcelable returns null when writeParcelable was given null, so a missing category
		// survives the round trip.
		filterCategoryData = in.readParcelable(FilterCategoryData.class.getClassLoader());
		rejectionMessage = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The marker byte keeps writeInt from unboxing a null id, which would throw
		// NullPointerException.
		if (id == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(id);
		}
		dest.writeString(vendorRegistrationName);
		dest.writeString(vendorContactNo);
		dest.writeString(bannerImgUrl);
		dest.writeString(alternateContactNo);
		dest.writeString(advertiseAddress);
		if (likeCount == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(likeCount);
		}
		// writeTypedList writes each image through VendorBusinessAdvertiseImages.writeToParcel; a
		// null list is recorded so that the reader gets null back.
		dest.writeTypedList(url);
		// Encodes null as 0, true as 1 and false as 2 so that all three states survive; the reader
		// maps 0 to null and 1 to true.
		dest.writeByte((byte) (isLike == null ? 0 : isLike ? 1 : 2));
		if (latitude == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(latitude);
		}
		if (longitude == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(longitude);
		}
		dest.writeByte((byte) (isNgo == null ? 0 : isNgo ? 1 : 2));
		// Written with no presence byte, matching the unconditional readInt in the Parcel
		// constructor.
		dest.writeInt(verificationStatus);
		dest.writeString(creationDate);
		dest.writeString(customerId);
		dest.writeParcelable(filterCategoryData, flags);
		dest.writeString(rejectionMessage);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * CREATOR is the static entry Android uses to rebuild single instances and arrays from a
	 * Parcel, including the elements of AdvertiseDataModel's typed list.
	 */
	public static final Creator<AdvertiseVendorDetail> CREATOR = new Creator<AdvertiseVendorDetail>() {
		@Override
		public AdvertiseVendorDetail createFromParcel(Parcel in) {
			return new AdvertiseVendorDetail(in);
		}

		@Override
		public AdvertiseVendorDetail[] newArray(int size) {
			return new AdvertiseVendorDetail[size];
		}
	};
}
