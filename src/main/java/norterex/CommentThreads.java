/*
 * Collects root inline nodes per commit and then per file path; each commit's files sit in a
 * TreeMap, so they iterate in path order.
 */
package norterex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class CommentThreads
{
	final Map<CommitId, Map<String, List>> roots = new HashMap<>();

	void addRoot(CommitId id, String filePath, InlineCommentNode node) {
		roots.computeIfAbsent(id, k -> new TreeMap<>()).computeIfAbsent(filePath, k -> new ArrayList<>()).add(node);
	}
}
