/*
 * Builds a CommentEditor from accounts, host name and user name.
 */
package norterex;

import java.util.List;

class CommentEditorFactory
{
	static CommentEditor create(List accounts, String hostName, String userName, UiContext ui) {
		return new CommentEditor(accounts, hostName, userName);
	}
}
