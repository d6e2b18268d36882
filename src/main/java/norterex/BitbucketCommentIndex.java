/*
 * Turns a flat collection of Bitbucket comments into the two structures the comment index needs:
 * commit-level comments grouped by commit, and inline comments arranged as threads. groupComments
 * handles only commit comments and keys each list by commit id. buildThreads handles only inline
 * comments in two passes: it first makes a node for every inline comment and registers top-level
 * ones as roots per commit and file path, then attaches replies to their parents. Both methods
 * look up each comment's commit value in commitBySha by its SHA and pass the result through
 * Checks.notNull.
 */
package norterex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class BitbucketCommentIndex extends CommentIndex {
	public BitbucketCommentIndex(@NotNull BitbucketKey key, @NotNull HostingSession session, @NotNull LoadMode loadMode) {
		super(key, session, loadMode);
	}

	@Override
	protected Map groupComments(@NotNull Collection comments, Map commitBySha, @NotNull LoadMode loadMode) {
		Map result = new HashMap<>();

		for (BitbucketComment baseComment : (Collection<BitbucketComment>) comments) {
			if (baseComment instanceof BitbucketCommitComment) {
				List commentNodes = (List) result.computeIfAbsent(baseComment.getCommitId(), k -> new ArrayList<>());
				commentNodes.add(new CommentNode(baseComment, Checks.notNull((String) commitBySha.get(baseComment.getCommitSha())), loadMode));
				// The list is re-sorted after every insertion, so it is ordered by
				// NodeComparators.DEFAULT whenever it is read, including while the loop is still
				// running.
				commentNodes.sort(NodeComparators.DEFAULT);
			}
		}

		return result;
	}

	@Override
	protected CommentThreads buildThreads(@NotNull Collection comments, Map commitBySha, @NotNull RepositoryHandle handle, @NotNull ViewSettings settings, @NotNull LoadMode loadMode) {
		CommentThreads result = new CommentThreads();
		Map commentToNode = new HashMap<>();
		List threadComments = new ArrayList<>();

		for (BitbucketComment baseComment : (Collection<BitbucketComment>) comments) {
			if (baseComment instanceof BitbucketInlineComment) {
				BitbucketInlineComment comment = (BitbucketInlineComment) baseComment;
				String commit = Checks.notNull((String) commitBySha.get(baseComment.getCommitSha()));
				InlineCommentNode node = new InlineCommentNode(comment, commit, loadMode);
				// Every inline comment's node is recorded here, roots included, so the second pass
				// can find both a reply's node and its parent's node.
				commentToNode.put(baseComment, node);

				if (baseComment.getParent() == null) {
					result.addRoot(
						comment.getCommitId(),
						comment.getPosition().getFilePath(),
						node);
				} else {
					// Replies are deferred instead of attached now because the parent's node may
					// not be in commentToNode yet; the input collection has no guaranteed order.
					threadComments.add(comment);
				}
			}
		}

		// replies are attached to their parent nodes in creation order
		List sortedComments = CollectionUtil.sorted(
			threadComments,
			(Comparator<BitbucketInlineComment>) (comment1, comment2) -> Comparisons.compare(
				comment1.getCreated(),
				comment2.getCreated()));

		for (BitbucketInlineComment comment : (List<BitbucketInlineComment>) sortedComments) {
			// A reply's parent must itself be an inline comment in the same input collection,
			// otherwise the parent lookup below yields null before Checks.notNull.
			BitbucketComment parent = Checks.notNull(comment.getParent());
			InlineCommentNode node = Checks.notNull((InlineCommentNode) commentToNode.get(comment));
			InlineCommentNode parentNode = Checks.notNull((InlineCommentNode) commentToNode.get(parent));

			// Because replies are processed in created order, siblings under one parent are added
			// oldest first; nested replies work because every node already exists from the first
			// pass.
			parentNode.addChild(node);
		}

		return result;
	}
}
