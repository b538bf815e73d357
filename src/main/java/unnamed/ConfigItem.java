package unnamed;

/**
 * One app of the inside guide's settings: its package name ({@code name}), the parameter it is
 * launched with ({@code value}) and the rest of what the server gives.
 */
public class ConfigItem {

    private String id;
    private String name;
    private String value;
    private String url;
    private String label;
    private String group;
    private String remark;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
