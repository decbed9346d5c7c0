// Stand-in for the store's review info.
package e.c.b.d.a.g;

public class a {}
