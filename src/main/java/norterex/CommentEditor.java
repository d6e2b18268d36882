/*
 * Record holding the accounts, host name and user name shown in a comment dialog.
 */
package norterex;

import java.util.List;

record CommentEditor(List accounts, String hostName, String userName)
{
}
