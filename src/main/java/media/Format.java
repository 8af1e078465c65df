package media;

public class Format {
    public int roleFlags;
    public String language;
    public String label;
}
