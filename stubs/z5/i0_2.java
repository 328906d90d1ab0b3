// Stand-in for a library type that only TimerConfig names; nobody calls its members.
package z5;

public interface i0_2 {
}
