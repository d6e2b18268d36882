/*
 * Tests both filter sources on a four-file tree, with the glob **.java under app.
 */
package norterex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class FilterSourceTest
{
	final TreeNode tree = new TreeNode(List.of("app/src/A.java", "app/src/B.txt", "app/test/C.java", "lib/D.java"));
	final PathSpec spec = new PathSpec("**.java");
	final Mode mode = new Mode();

	@Test
	void indexSourceResolvesIndexScopeWithIncludeAsGiven() {
		IndexSource source = new IndexSource(null, "app", spec, null);
		// The result carries scope INDEX and option index whatever values are passed in.
		assertEquals(new FilterResult(List.of("app/src/A.java", "app/test/C.java"), Scope.INDEX, mode, null, FilterOption.index), source.resolve(tree, null, null, mode, null, FilterOption.wt));
		// IndexSource uses app/src/ as given, trailing slash included, so no path lies under
		// app/src// and the list is empty.
		assertEquals(List.of(), source.resolve(tree, new PathRef("app/src/"), null, mode, null, null).entries());
	}

	@Test
	void workTreeSourceNormalizesInclude() {
		RefSpec range = new RefSpec();
		// The backslashed include is normalized to app/src, which keeps only A.java; range and
		// mode pass through.
		assertEquals(new FilterResult(List.of("app/src/A.java"), null, mode, range, FilterOption.wt), new WorkTreeSource(null, "app", spec, null).resolve(tree, new PathRef("\\app\\src\\"), null, mode, range, null));
	}
}
