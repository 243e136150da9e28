/*
 * Gson model for one node of a health-service tree, where each node carries a label, type, module,
 * URLs and a level and nests children of the same type. Nodes sort by preference ascending, and a
 * selected flag that lives only in memory lets a screen mark a node.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HealthServiceNode implements Serializable, Comparable<HealthServiceNode> {

    @Expose
    @SerializedName("parentId")
    private String parentId;

    /**
     * Child nodes of the same type form the tree; Gson leaves this null when the JSON has no
     * children key.
     */
    @Expose
    @SerializedName("children")
    private List<HealthServiceNode> children;

    @Expose
    @SerializedName("healthServiceId")
    private String healthServiceId;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("fileUrl")
    private String fileUrl;

    @Expose
    @SerializedName("entityType")
    private String entityType;

    @Expose
    @SerializedName("healthServiceImage")
    private String healthServiceImage;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("preference")
    private int preference;

    @Expose
    @SerializedName("module")
    private String module;

    @Expose
    @SerializedName("level")
    private int level;

    /**
     * transient keeps this flag out of Java serialization and out of Gson's output and parsing, so
     * it starts false on every freshly parsed node.
     */
    private transient boolean selected;

    /**
     * Integer.compare gives preference 2 against 5 a negative result, so 2 sorts first, with no
     * overflow risk from subtraction.
     */
    @Override
    public int compareTo(HealthServiceNode another) {

        return Integer.compare(this.preference, another.getPreference());
    }

    public List<HealthServiceNode> getChildren() {
        return children;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getLabel() {
        return label;
    }

    public int getLevel() {
        return level;
    }

    public String getModule() {
        return module;
    }

    public int getPreference() {
        return preference;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getSelected() {
        return selected;
    }

}
