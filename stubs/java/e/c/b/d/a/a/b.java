// Stand-in for the store's update manager interface.
package e.c.b.d.a.a;

public interface b {}
