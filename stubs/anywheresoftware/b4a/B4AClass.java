// Stand-in for the B4J runtime (anywheresoftware.*): written from this program's callers.
package anywheresoftware.b4a;

/** A class of the program (a B4X class module): it owns a BA that raises its events. */
public interface B4AClass {
	BA getBA();

	boolean IsInitialized();

	public abstract static class ImplB4AClass implements B4AClass {
		public BA ba;

		public BA getBA() {
			return ba;
		}

		public boolean IsInitialized() {
			return ba != null;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, true);
		}
	}
}
