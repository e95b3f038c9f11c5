package unnamed;

/**
 * One file part of a multipart form upload.
 */
public final class UploadFile {
	public String fileName;
	public byte[] data;
	public String fieldName;
	public String contentType;

	/**
	 * Arguments are stored as given; the byte array is shared, not copied.
	 */
	public UploadFile(String fileName, byte[] data, String fieldName, String contentType) {
		this.fileName = fileName;
		this.data = data;
		this.fieldName = fieldName;
		this.contentType = contentType;
	}
}
