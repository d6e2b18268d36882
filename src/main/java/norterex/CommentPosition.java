/*
 * Record holding the file path an inline comment is attached to.
 */
package norterex;

record CommentPosition(String filePath)
{
	String getFilePath() {
		return filePath;
	}
}
