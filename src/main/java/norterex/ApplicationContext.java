/*
 * Record holding the UI context, with a getter beside the record accessor.
 */
package norterex;

record ApplicationContext(UiContext ui)
{
	UiContext getUi() {
		return ui;
	}
}
