/*
 * Holds a set of configuration strings with plain accessors and no logic; every field is null
 * until its setter is called.
 */
package com.taltavia.hoolihomereborn.model;

public class LandarenConfig {


    private String paymentAgreement;
    private String serviceAgreement;
    /**
     * Each prefix is stored apart from its number, for the Cn and En pairs alike; nothing here
     * joins them, so a caller wanting a full number must concatenate the two itself.
     */
    private String telCnPrefix;
    private String telCn;
    private String telEnPrefix;
    private String telEn;
    /**
     * Kept as a plain String; it is not parsed or checked as a URL here.
     */
    private String downloadUrl;

    public String getPaymentAgreement() {
        return paymentAgreement;
    }

    public void setPaymentAgreement(String paymentAgreement) {
        this.paymentAgreement = paymentAgreement;
    }

    public String getServiceAgreement() {
        return serviceAgreement;
    }

    public void setServiceAgreement(String serviceAgreement) {
        this.serviceAgreement = serviceAgreement;
    }

    public String getTelCnPrefix() {
        return telCnPrefix;
    }

    public void setTelCnPrefix(String telCnPrefix) {
        this.telCnPrefix = telCnPrefix;
    }

    public String getTelCn() {
        return telCn;
    }

    public void setTelCn(String telCn) {
        this.telCn = telCn;
    }

    public String getTelEnPrefix() {
        return telEnPrefix;
    }

    public void setTelEnPrefix(String telEnPrefix) {
        this.telEnPrefix = telEnPrefix;
    }

    public String getTelEn() {
        return telEn;
    }

    public void setTelEn(String telEn) {
        this.telEn = telEn;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
