// Stand-in for the ads SDK's init status.
package e.c.b.b.a.w;

public class b {}
