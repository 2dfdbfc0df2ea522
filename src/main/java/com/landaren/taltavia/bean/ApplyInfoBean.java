/*
 * Holds a set of applicant details, sixteen strings for identity, contact, address and school plus
 * three int codes, and makes them Parcelable so they can pass through a Parcel. writeToParcel
 * writes the sixteen strings and then the three ints, and the private Parcel constructor, reached
 * through CREATOR, reads them back in exactly that order. The public no-argument constructor
 * leaves every string null and every int zero until the setters fill them.
 */
package com.landaren.taltavia.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyInfoBean implements Parcelable {
	private String countyId;

	private String pid;

	private String lastName;

	private String fristName;

	private String oldName;

	private String nationalityName;

	private String brithDay;

	private String email;

	private String phoneId;

	private String phoneStr;

	private String curAdr;

	private String censusAdr;

	private String censusPostCode;

	private String schoolName;

	private String majorName;

	private String schoolNum;

	private int readMode;

	private int grade;

	private int sex;

	public ApplyInfoBean() {
	}

	/**
	 * Reads fields by position, since a Parcel holds no names, so this order must match
	 * writeToParcel exactly and a new field must be added at the same place in both. If the orders
	 * drift apart, values land in the wrong fields or an int is read where a string was written.
	 */
	private ApplyInfoBean(Parcel in) {
		countyId = in.readString();
		pid = in.readString();
		lastName = in.readString();
		fristName = in.readString();
		oldName = in.readString();
		nationalityName = in.readString();
		brithDay = in.readString();
		email = in.readString();
		phoneId = in.readString();
		phoneStr = in.readString();
		curAdr = in.readString();
		censusAdr = in.readString();
		censusPostCode = in.readString();
		schoolName = in.readString();
		majorName = in.readString();
		schoolNum = in.readString();
		readMode = in.readInt();
		grade = in.readInt();
		sex = in.readInt();
	}

	public String getCountyId() {
		return countyId;
	}

	public void setCountyId(String countyId) {
		this.countyId = countyId;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getFristName() {
		return fristName;
	}

	public void setFristName(String fristName) {
		this.fristName = fristName;
	}

	public String getOldName() {
		return oldName;
	}

	public void setOldName(String oldName) {
		this.oldName = oldName;
	}

	public String getNationalityName() {
		return nationalityName;
	}

	public void setNationalityName(String nationalityName) {
		this.nationalityName = nationalityName;
	}

	public String getBrithDay() {
		return brithDay;
	}

	public void setBrithDay(String brithDay) {
		this.brithDay = brithDay;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhoneId() {
		return phoneId;
	}

	public void setPhoneId(String phoneId) {
		this.phoneId = phoneId;
	}

	public String getPhoneStr() {
		return phoneStr;
	}

	public void setPhoneStr(String phoneStr) {
		this.phoneStr = phoneStr;
	}

	public String getCurAdr() {
		return curAdr;
	}

	public void setCurAdr(String curAdr) {
		this.curAdr = curAdr;
	}

	public String getCensusAdr() {
		return censusAdr;
	}

	public void setCensusAdr(String censusAdr) {
		this.censusAdr = censusAdr;
	}

	public String getCensusPostCode() {
		return censusPostCode;
	}

	public void setCensusPostCode(String censusPostCode) {
		this.censusPostCode = censusPostCode;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public String getMajorName() {
		return majorName;
	}

	public void setMajorName(String majorName) {
		this.majorName = majorName;
	}

	public String getSchoolNum() {
		return schoolNum;
	}

	public void setSchoolNum(String schoolNum) {
		this.schoolNum = schoolNum;
	}

	public int getReadMode() {
		return readMode;
	}

	public void setReadMode(int readMode) {
		this.readMode = readMode;
	}

	public int getGrade() {
		return grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	/**
	 * Android finds this static field by the name CREATOR to rebuild instances when unparcelling;
	 * newArray only allocates an empty array of the requested size.
	 */
	public static final Creator<ApplyInfoBean> CREATOR = new Creator<ApplyInfoBean>() {
		@Override
		public ApplyInfoBean createFromParcel(Parcel in) {
			return new ApplyInfoBean(in);
		}

		@Override
		public ApplyInfoBean[] newArray(int size) {
			return new ApplyInfoBean[size];
		}
	};

	/**
	 * Returns 0 because no field is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeString accepts null and readString gives it back as null, so unset fields survive
		// the round trip.
		dest.writeString(countyId);
		dest.writeString(pid);
		dest.writeString(lastName);
		dest.writeString(fristName);
		dest.writeString(oldName);
		dest.writeString(nationalityName);
		dest.writeString(brithDay);
		dest.writeString(email);
		dest.writeString(phoneId);
		dest.writeString(phoneStr);
		dest.writeString(curAdr);
		dest.writeString(censusAdr);
		dest.writeString(censusPostCode);
		dest.writeString(schoolName);
		dest.writeString(majorName);
		dest.writeString(schoolNum);
		// The ints come after all the strings, and an unset int travels as 0.
		dest.writeInt(readMode);
		dest.writeInt(grade);
		dest.writeInt(sex);
	}
}
