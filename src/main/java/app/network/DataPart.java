package app.network;

/**
 * One file sent as a part of a {@link MultipartRequest}: its file name, its bytes and its MIME
 * type.
 */
public final class DataPart {

    public final String fileName;
    public final byte[] content;
    public final String type;

    public DataPart(String fileName, byte[] content, String type) {
        this.fileName = fileName;
        this.content = content;
        this.type = type;
    }

    /**
     * A part without a known MIME type; it is sent as application/octet-stream.
     */
    public DataPart(String fileName, byte[] content) {
        this(fileName, content, null);
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
