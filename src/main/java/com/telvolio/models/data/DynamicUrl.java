/*
 * Holds a company id, base URL and namespace, filled by its setters or by Gson. It also has a
 * static helper that lists candidate server base URLs for choosing a backend.
 */
package com.telvolio.models.data;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Gson model for a company's base URL and namespace. Getters never return null; any value
 * StringUtils.isNotBlank rejects comes back as "".
 */
public class DynamicUrl {

    private String companyId;
    private String baseUrl;
    private String namespace;

    /**
     * Builds a new mutable ArrayList of twelve fixed URL strings on each call, in a fixed order. A
     * caller can change the list it gets without affecting later calls.
     */
    public static List<String> getLocalBuildsUrlList() {

        List<String> list = new ArrayList<>();
        list.add("https://dashboard.ridehub.example");
        list.add("https://stagging.ridehub.example");
        list.add("http://203.0.113.10:3000");
        list.add("http://203.0.113.20:3000");
        list.add("http://203.0.113.20:3001");
        list.add("http://203.0.113.20:3002");
        list.add("http://192.168.1.107:3000");
        list.add("http://192.168.1.172:3000");
        list.add("http://192.168.1.103:3000");
        list.add("http://192.168.1.138:3000");
        list.add("http://192.168.1.110:3000");
        list.add("http://203.0.113.30:3000");
        return list;
    }

    public String getBaseUrl() {
        return StringUtils.isNotBlank(baseUrl) ? baseUrl : "";
    }

    public String getCompanyId() {
        return StringUtils.isNotBlank(companyId) ? companyId : "";
    }

    public String getNamespace() {
        return StringUtils.isNotBlank(namespace) ? namespace : "";
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }
}
